package lib.camera;

/**
 * The camera's beauty level 1~4: the beauty filter at 20% strength per level, as the editor
 * maps its beauty levels.
 */
public class LevelFilter extends IntensityFilter {

    public LevelFilter(int level) {
        super(level / 5f);
    }
}

package lib.camera;

/**
 * A filter with a strength: 0 leaves the picture as it is, 1 gives the full effect.
 */
public abstract class Filter extends FilterEffect {

    public float strength;

    public Filter(float strength) {
        this.strength = strength;
    }

    /**
     * @param intensity 0~100
     */
    public void setIntensity(int intensity) {
        strength = intensity / 100f;
    }
}

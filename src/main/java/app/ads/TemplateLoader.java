package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the makeup and cosplay templates packed in the app's resource file. ResourceUtils must have
 * read the header first.
 */
public class TemplateLoader {
    public static final String MAKEUP_FOLDER = "makeup_templates";
    public static final String COSPLAY_FOLDER = "cosplay_templates";

    public static List<String> makeupTemplates = new ArrayList<>();
    public static List<String> cosplayTemplates = new ArrayList<>();

    public static void prepare() {
        makeupTemplates.clear();
        cosplayTemplates.clear();
    }

    public static void loadTemplates() {
        ResourceUtils.listFiles(MAKEUP_FOLDER, makeupTemplates);
        ResourceUtils.listFiles(COSPLAY_FOLDER, cosplayTemplates);
        AppLogger.log("TemplateLoader", "templates: " + makeupTemplates.size() + " makeup, "
                + cosplayTemplates.size() + " cosplay");
    }
}

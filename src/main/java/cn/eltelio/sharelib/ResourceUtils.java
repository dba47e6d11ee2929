/*
 * Looks up the host app's resource ids by name. Each public method fixes the resource type and
 * passes it to one shared lookup in the context's own package.
 */
package cn.eltelio.sharelib;

import android.content.Context;

/** The host app's resources by name. */
public class ResourceUtils {

    private static int id(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists, so callers should
        // check for 0 before using the id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** A layout. */
    public static int getLayoutId(Context context, String name) {
        return id(context, name, "layout");
    }

    /** A view id. */
    public static int getViewId(Context context, String name) {
        return id(context, name, "id");
    }

    /** A style. */
    public static int getStyleId(Context context, String name) {
        return id(context, name, "style");
    }

    /** A drawable. */
    public static int getDrawableId(Context context, String name) {
        return id(context, name, "drawable");
    }
}

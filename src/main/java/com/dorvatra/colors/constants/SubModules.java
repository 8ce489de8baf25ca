/*
 * Names the app's H5 sub-modules, turning each one into a route prefix for building paths and into
 * a display label.
 */
package com.dorvatra.colors.constants;

public enum SubModules {
    talent,
    hall,
    info,
    method,
    resources,
    eshop,
    sdata,
    yzarea,
    nullString;

    public String getPathPrefix() {
        String currentName = this.toString();
        // method shares the info route, so method.buildPath("x") gives "<info>#/x".
        if (AppConstants.METHOD_MODULE.equals(currentName)) {
            currentName = AppConstants.INFO_MODULE;
        }
        return "<" + currentName + ">#/";
    }

    public String getDisplayName() {
        switch (this.toString()) {
            case AppConstants.TALENT_MODULE:
                return "\u94f8\u9020\u4eba\u624d";
            case AppConstants.HALL_MODULE:
                return "\u94f8\u9020\u5c55\u4f1a";
            case AppConstants.INFO_MODULE:
                return "\u94f8\u9020\u8d44\u8baf";
            case AppConstants.METHOD_MODULE:
                return "\u89e3\u51b3\u65b9\u6848";
            case AppConstants.RESOURCES_MODULE:
                return "\u4f9b\u9700\u5bf9\u63a5";
            case AppConstants.ESHOP_MODULE:
                return "\u94f8\u9020\u5546\u57ce";
            case AppConstants.SDATA_MODULE:
                return "\u94f8\u9020\u6570\u636e";
            case AppConstants.YZAREA_MODULE:
                return "\u538b\u94f8\u4e13\u533a";
            case "nullString":
                return "";
            // Every current constant has a case above, so this branch runs only if a constant is
            // added without one.
            default:
                return "-";
        }
    }

    public String buildPath(String H5Path) {
        // Strips one leading slash before joining, so info.buildPath("/a/b") gives "<info>#/a/b";
        // a null H5Path throws NullPointerException.
        return this.getPathPrefix() + H5Path.replaceAll("^/", "");
    }
}

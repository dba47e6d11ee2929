package cn.eltelio.sharelib.view;

/**
 * One grid cell: platform code, label, and an icon name resolved through ResourceUtils.getDrawableId.
 */
class ShareItem {

    final ShareDialog owner;

    ShareItem(ShareDialog dialog) {
        owner = dialog;
    }

    int platform;

    String label;

    String iconName;

}

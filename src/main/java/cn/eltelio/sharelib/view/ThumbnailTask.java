package cn.eltelio.sharelib.view;

import cn.eltelio.sharelib.AppConfig;

class ThumbnailTask implements Runnable {
    private final int shareType;
    final ShareDialog dialog;
    ThumbnailTask(ShareDialog dialog, int shareType) {
        this.dialog = dialog;
        this.shareType = shareType;
    }
    @Override
    public void run() {

        // The cropped image is written to this path.
        String shareImage = dialog.shareContent.getUrl(AppConfig.getShareConfig().shortLink);
        try {
	        // crop must hold at least four comma-separated ints: x, y, width and height. Missing or
	        // non-numeric values throw here and fall through to the centred crop.
	        String[] positions = this.dialog.shareContent.crop.split(",");
	        int[] p = new int[4];
	        for (int i = 0; i < p.length; i++) {
	        	p[i] = Integer.parseInt(positions[i]);
	        }
	        boolean result = this.dialog.cropBitmapToFile(this.dialog.shareContent.getPoster(), shareImage, p[0], p[1], p[2], p[3]);
	        if (result) {
	        	this.dialog.shareFile(shareType, shareImage);
	        }
        } catch (Exception e) {
        	e.printStackTrace();
	        boolean result = this.dialog.cropBitmap(this.dialog.shareContent.getPoster(), shareImage);
	        if (result) {
	        	this.dialog.shareFile(shareType, shareImage);
	        }
        }
    }
}

// Stand-in for UTakePhoto's CompressConfig (com.sl.utakephoto.compress, UTakePhoto library, not served by any
// registry). A picture taken with a compress config is scaled down to at most maxPixel on its longer side and written
// as a JPEG of the given quality.
package com.sl.utakephoto.compress;

public class CompressConfig {
    private static final int DEFAULT_MAX_PIXEL = 1200;
    private static final int DEFAULT_QUALITY = 80;

    private final int maxPixel;
    private final int quality;

    private CompressConfig(int maxPixel, int quality) {
        this.maxPixel = maxPixel;
        this.quality = quality;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getQuality() {
        return quality;
    }

    public static class Builder {

        public CompressConfig create() {
            return new CompressConfig(DEFAULT_MAX_PIXEL, DEFAULT_QUALITY);
        }
    }
}

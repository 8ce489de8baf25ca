// Stand-in for UTakePhoto's CropOptions (com.sl.utakephoto.crop, UTakePhoto library, not served by any registry). A
// picture taken with crop options is cut to the centred square.
package com.sl.utakephoto.crop;

public class CropOptions {
    private final boolean withOwnCrop;

    private CropOptions(boolean withOwnCrop) {
        this.withOwnCrop = withOwnCrop;
    }

    public static class Builder {
        private boolean withOwnCrop;

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            this.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(withOwnCrop);
        }
    }
}

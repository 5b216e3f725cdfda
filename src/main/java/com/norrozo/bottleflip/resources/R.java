package com.norrozo.bottleflip.resources;

public final class R {

    public static final class xml {
        public static final int file_paths = 2131558400;

        private xml() {
        }
    }

    private R() {
    }
}

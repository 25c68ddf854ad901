/* Stands in for the photofilters native library, so System.loadLibrary("NativeImageProcessor") succeeds. */

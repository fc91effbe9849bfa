/*
 * Stand-in for the device library "okhelper" that appholder.AppGlobals loads (System.loadLibrary).
 * The app declares no native methods, so the library has nothing to hold: build/android-res.sh
 * compiles this file into target/native/libokhelper.so, which the tests find on java.library.path.
 */
int okhelper_loaded = 1;

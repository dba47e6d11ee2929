package cn.eltelio.sharelib;

/** Hears the share info load: a loaded, b failed. */
public interface DataListener {
    void a();

    void b();
}

package x;

/** Told when a guide is shown (a) and when it is removed (b). */
public interface b_2 {
    void a();

    void b();
}

package app.service;

/**
 * A completion callback handed to app.lesson.ui.SuccessDispatcher's default kind, which calls b().
 */
public interface ServiceCallback {
    void b();
}

package screens;

/** The screen that asks for an activity result. */
public final class ResultScreen {
    public static final int CLASS_INIT = 0;

    private ResultScreen() {
    }
}

package action;

/** The taps of the goods overview: the main button, write a review, all reviews, the intro. */
public interface ActionListener {
    void onMainAction();

    void onAppraiseWriteClick();

    void onAppraiseListClick();

    void onIntroTabSelected();
}

package contract;

import com.syvilio.tabscanap.bean.net.Question;

import java.util.List;

/**
 * What a FAQ screen hears from the question loader. Screens name the failure and the empty answer
 * in several ways; each name's default hands on to the next, so a screen overrides the name it
 * uses.
 */
public interface FaqCallback {
    void onQuestionsLoaded(List<Question> questions);

    default void onQuestionsError() {
        onLoadError();
    }

    default void onLoadError() {
        onQuestionsFailed();
    }

    default void onQuestionsFailed() {
    }

    default void onQuestionsEmpty() {
        onLoadEmpty();
    }

    default void onLoadEmpty() {
        onRefresh();
    }

    default void onRefresh() {
    }
}

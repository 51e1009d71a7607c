/*
 * Fetches the FAQ list in the user's language for the OBDGOPRO equipment source and hands it to
 * FaqCallback listeners. The request object is built first so the user's token can be attached as
 * authorization before it is sent. Listeners receive the filtered list, an empty notice or an
 * error notice.
 */
package app.data2;

import com.syvilio.tabscanap.bean.enumeration.EquipmentSource;
import com.syvilio.tabscanap.bean.net.Question;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;
import request.ApiRequest;
import callback.RequestCallback;
import contract.FaqCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class QuestionLoader extends ScreenInfo<FaqCallback> {
  public static QuestionLoader instance;

  /**
   * Creates the loader on the first call and returns that same instance on later calls.
   */
  public static QuestionLoader getInstance() {
    if (instance == null) {
      instance = new QuestionLoader();
    }
    return instance;
  }

  public void loadQuestions() {
    Map<String, Object> obtain = new HashMap<>();
    // The language code is upper-cased, so "en" becomes "EN".
    obtain.put("langCode", UserUtils.getLanguageCode().toUpperCase());
    obtain.put("equimentSource", EquipmentSource.OBDGOPRO);
    ApiRequest<Question> request = BackendApi
        .get("api/questions", obtain, Question.class, new RequestCallback<Question>() {
          @Override
          public void onError(String msg) {
            super.onError(msg);
            ArrayList<FaqCallback> callBacks = getListeners();
            for (int i = 0; i < callBacks.size(); i++) {
              callBacks.get(i).onQuestionsError();
            }
          }

          @Override
          public void onListSuccess(String msg, List<Question> list) {
            Iterator<Question> iter = list.iterator();
            while (iter.hasNext()) {
              Question question = iter.next();
              // The server's answer is filtered in place: only questions whose source equals
              // OBDGOPRO's enum name stay, and the trimmed list is what listeners receive.
              if (!question.getEquipmentSource().equals(EquipmentSource.OBDGOPRO.name())) {
                iter.remove();
              }
            }
            ArrayList<FaqCallback> callBacks = getListeners();
            for (int i = 0; i < callBacks.size(); i++) {
              callBacks.get(i).onQuestionsLoaded(list);
            }
          }

          @Override
          public void onEmpty() {
            ArrayList<FaqCallback> callBacks = getListeners();
            for (int i = 0; i < callBacks.size(); i++) {
              callBacks.get(i).onQuestionsEmpty();
            }
          }
        });
    // The token has to be set before send for it to go out with this request.
    request.setAuthorization(UserUtils.getToken());
    request.send();
  }
}

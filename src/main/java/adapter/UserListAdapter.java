/*
 * Shows remembered user names in a list. A tap on a row posts a SETUSER LoginEventBean, and a tap
 * on its delete icon posts DELETE. Both events go on the default EventBus and carry the name and
 * position, so the login screen decides what happens.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvilio.tabscanap.bean.event.LoginEventBean;
import com.syvilio.tabscanobdpro.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** The remembered user names under the login field: a tap picks one, its cross forgets it. */
public class UserListAdapter extends BaseAdapter {
    public final Context context;
    public List list;

    public UserListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_login_user, null);
        // String.valueOf accepts any element of the raw list and turns a null element into "null".
        String name = String.valueOf(list.get(position));
        ((TextView) view.findViewById(R.id.user_name)).setText(name);
        // Both listeners are set again on every bind, so a recycled row reports its current name
        // and position.
        view.setOnClickListener(v -> EventBus.getDefault().post(new LoginEventBean(LoginEventBean.Beantype.SETUSER, name, position)));
        view.findViewById(R.id.user_delete).setOnClickListener(v -> EventBus.getDefault().post(new LoginEventBean(LoginEventBean.Beantype.DELETE, name, position)));
        return view;
    }
}

/*
 * Drives a grid of chosen feedback photo paths followed by an add cell, with at most MAX cells.
 * The cells do no work themselves. Each tap posts a CameraEventBean with a code and the cell
 * position on the default EventBus, and the subscriber acts and updates list.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syvilio.tabscanap.bean.event.CameraEventBean;
import com.syvilio.tabscanobdpro.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** The feedback photos, then an "add" cell while fewer than four are chosen. */
public class ImageListAdapter extends BaseAdapter {
    private static final int MAX = 4;
    public final Context context;
    public List<String> list;

    public ImageListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With 2 photos the count is 3, two photos plus the add cell. With 4 or more it stays at
        // 4, so the add cell disappears and any path beyond the fourth is not shown.
        return list.size() < MAX ? list.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path, so getItem returns null for it.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_feedback_image, null);
        ImageView image = view.findViewById(R.id.feedback_image);
        View delete = view.findViewById(R.id.feedback_delete);
        if (position < list.size()) {
            // decodeFile returns null for a path it cannot read, which leaves the image empty.
            image.setImageBitmap(BitmapFactory.decodeFile(list.get(position)));
            // Code 2 is posted for a tap on a photo and code 3 for its delete cross; the add cell
            // below posts code 1.
            image.setOnClickListener(v -> EventBus.getDefault().post(new CameraEventBean(2, position)));
            delete.setOnClickListener(v -> EventBus.getDefault().post(new CameraEventBean(3, position)));
        } else {
            image.setImageResource(R.drawable.versions_add_photo);
            delete.setVisibility(View.GONE);
            image.setOnClickListener(v -> EventBus.getDefault().post(new CameraEventBean(1, position)));
        }
        return view;
    }
}

package zallerio;

import com.bralerix.menu.model.Item;

import java.util.List;

/** The user's own cool fonts. */
public final class MyZalleRioAdapter extends ZalleRioItemAdapter {

    public MyZalleRioAdapter(List<Item> items) {
        super(items);
    }
}

package app.ads.internal;

import java.util.List;

public final class ListWrapper {
    public final List items;

    public ListWrapper(final List list) {
        this.items = list;
    }
}

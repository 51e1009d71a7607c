/*
 * Lazily filters a source iterator. hasNext pulls source items until the filter accepts one and
 * holds it as pending; next hands that item out. Calls may interleave freely, since next runs
 * hasNext first.
 */
package operator;

import java.util.Iterator;
import java.util.NoSuchElementException;

import filter.BrandFilter;

/** The items of an iterator that the filter accepts, in order. */
public final class ObjFilter implements Iterator<Object> {
    private final Iterator<Object> source;
    private final BrandFilter filter;
    private Object pending;
    private boolean hasPending;

    public ObjFilter(Iterator<Object> source, BrandFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public boolean hasNext() {
        while (!hasPending && source.hasNext()) {
            Object item = source.next();
            if (filter.accept(item)) {
                pending = item;
                hasPending = true;
            }
        }
        return hasPending;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // Clearing the flag makes the next hasNext fetch a fresh item instead of returning this
        // one again.
        hasPending = false;
        return pending;
    }
}

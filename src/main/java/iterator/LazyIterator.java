/*
 * Adapts any list to an Iterator of Object by forwarding hasNext and next to the list's own
 * iterator. remove keeps Iterator's default, which throws.
 */
package iterator;

import java.util.Iterator;
import java.util.List;

/** Walks a list one item at a time. */
public final class LazyIterator implements Iterator<Object> {
    private final Iterator<?> source;

    public LazyIterator(List<?> list) {
        source = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}

/*
 * Holds a resolver coroutine's intermediate values (entries map, iterator, key, subscription,
 * visited map, node) between suspensions. invokeSuspend records the resumed value, marks state and
 * passes this same frame back to resolve, which reads those fields again.
 */
package dependency;

import java.util.Iterator;
import java.util.Map;

import sync.Subscription;

import coroutines.ContinuationFrame;

public final class ContinuationState extends ContinuationFrame {
    public Object result;
    public int state;
    public Map entries;
    public Iterator iterator;
    public DependencyKey key;
    public Subscription subscription;
    public Map visited;
    public Object node;
    public final Resolver resolver;
    
    public ContinuationState(Resolver resolver, ContinuationFrame c) {
        super(c);
        this.resolver = resolver;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the frame as resumed before re-entering the resolver
        this.state |= Integer.MIN_VALUE;
        return this.resolver.resolve(this);
    }
}

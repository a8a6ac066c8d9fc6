/*
 * Orders objects by a list of keys: each selector extracts a Comparable from both objects, and the
 * first selector whose keys differ decides the result.
 */
package app.sort;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import runtime.KotlinIntrinsics;

import java.util.Comparator;

/**
 * Extension of {@link Comparator} which compares by various selectors.
 */
public final class SelectorComparator implements Comparator
{
	public final Function1[] selectors;

	public SelectorComparator(final Function1[] selectors)
	{
		this.selectors = selectors;
	}

	@Override
	public final int compare(final Object first, final Object second) {
		final Function1[] selectors = this.selectors;
		KotlinIntrinsics.checkNotNullParameter("$selectors", selectors);
		for (final Function1 selector : selectors) {
			// compareValues treats null as smaller than any non-null key and two nulls as equal;
			// with an empty selector array every pair compares as 0.
			final int n = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
			if (n != 0) {
				return n;
			}
		}
		return 0;
	}
}

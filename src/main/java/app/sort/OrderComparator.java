/*
 * Compares Comparable values directly: ascending when order is 0 and descending for any other
 * value, with two shared instances covering both directions. reversed switches between those
 * instances, and the thenComparing overloads use Comparator's default chaining with this
 * comparator deciding first.
 */
package app.sort;

import runtime.KotlinIntrinsics;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * {@link Comparator} which sorts either ascending or descending.
 */
public final class OrderComparator implements Comparator
{
	public static final OrderComparator ASCENDING   = new OrderComparator(0);
	public static final OrderComparator DESCENDING  = new OrderComparator(1);
	/**
	 * 0 means ascending; every other value, including negative ones, falls into the default branch
	 * of compare and sorts descending.
	 */
	public final int order;

	public OrderComparator(final int order)
	{
		this.order = order;
	}

	@Override
	public final int compare(final Object first, final Object second) {
		switch (order) {
		case 0: {
			// Both arguments must implement Comparable, or these casts throw ClassCastException
			// before any comparison happens.
			final Comparable a = (Comparable) first;
			final Comparable b = (Comparable) second;
			KotlinIntrinsics.checkNotNullParameter("a", a);
			KotlinIntrinsics.checkNotNullParameter("b", b);
			return a.compareTo(b);
		}
		case 1:
		default: {
			final Comparable a = (Comparable) first;
			final Comparable b = (Comparable) second;
			KotlinIntrinsics.checkNotNullParameter("a", a);
			KotlinIntrinsics.checkNotNullParameter("b", b);
			// Swapping the operands inverts the sign: compare(1, 2) is 1.compareTo(2) = -1 when
			// ascending but 2.compareTo(1) = 1 here, so 2 sorts first.
			return b.compareTo(a);
		}
		}
	}

	@Override
	public final Comparator reversed() {
		// Returns a shared instance, not a wrapper: any order other than 0 reverses to ASCENDING,
		// and reversing twice gives an instance sorting in the starting direction.
		switch (order) {
		case 0: {
			return OrderComparator.DESCENDING;
		}
		default: {
			return OrderComparator.ASCENDING;
		}
		}
	}

	/**
	 * Delegates to Comparator's default, with this comparator deciding first and the argument
	 * breaking ties.
	 */
	@Override
	public final Comparator thenComparing(final Comparator comparator) {
		int order = this.order;
		return Comparator.super.thenComparing(comparator);
	}

	@Override
	public final Comparator thenComparingDouble(final ToDoubleFunction function) {
		int order = this.order;
		return Comparator.super.thenComparingDouble(function);
	}

	@Override
	public final Comparator thenComparingInt(final ToIntFunction function) {
		int order = this.order;
		return Comparator.super.thenComparingInt(function);
	}

	@Override
	public final Comparator thenComparingLong(final ToLongFunction function) {
		int order = this.order;
		return Comparator.super.thenComparingLong(function);
	}

	@Override
	public final Comparator thenComparing(final Function function) {
		int order = this.order;
		return Comparator.super.thenComparing(function);
	}

	@Override
	public final Comparator thenComparing(final Function function, final Comparator comparator) {
		int order = this.order;
		return Comparator.super.thenComparing(function, comparator);
	}
}

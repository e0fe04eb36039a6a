package stubserver;

import java.util.function.Predicate;
import java.util.function.Supplier;

/** Waits for what the app's worker threads and the stand-in servers do. */
public final class Wait {

	private Wait() {
	}

	/** The first non-null value within 10 s. */
	public static <T> T until(Supplier<T> value) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			T result = value.get();
			if (result != null) {
				return result;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("nothing came within 10 s");
	}

	/** The first exchange on the path, after the first `after` exchanges, that matches. */
	public static StubServers.Exchange exchange(final int after, final String path, final Predicate<StubServers.Exchange> match) {
		return until(() -> {
			for (StubServers.Exchange exchange : StubServers.exchanges.subList(after, StubServers.exchanges.size())) {
				if (exchange.path.equals(path) && match.test(exchange)) {
					return exchange;
				}
			}
			return null;
		});
	}
}

package stubserver;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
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

	/** The first message logged under the tag, after its first `after` messages, that holds part. */
	public static String log(final String tag, final int after, final String part) {
		return until(() -> {
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
			for (ShadowLog.LogItem item : logs.subList(Math.min(after, logs.size()), logs.size())) {
				if (item.msg.contains(part)) {
					return item.msg;
				}
			}
			return null;
		});
	}
}

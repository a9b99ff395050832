/*
 * Handles one exchange and its failure bookkeeping. finishExchange, when given an error, and
 * readResponseHeaders, on an IOException, pass it to trackFailure before completing or rethrowing.
 * trackFailure reports the error to a listener and updates the connection pool's failure state
 * under the pool's lock. processExchange is a separate pass, guarded against re-entry by
 * inProgress. It proceeds a chain, writes frames through a buffer into a codec and returns a
 * three-bit status.
 */
package unnamed;

import java.io.IOException;

public final class Exchange {
	public boolean inProgress;
	public Object connection;
	public Object collector;
	public Object codec;
	public Object buffer;

	public IOException finishExchange(final boolean responseDone, final boolean requestDone,
			IOException e) {
		Transmitter transmitter = (Transmitter) this.connection;
		if (e != null) {
			this.trackFailure(e);
		}
		// onExchangeDone receives requestDone before responseDone, the reverse of this method's
		// parameter order. Its return value is passed back as the resulting exception.
		return transmitter.onExchangeDone(this, requestDone, responseDone, e);
	}

	public int processExchange(LayoutIntrinsics2 layoutIntrinsics0,
			r8 context, boolean z) {
		ExchangeCodec exchangeCodec = (ExchangeCodec) this.collector;
		BufferedSinkJvm bufferedSinkJvm = (BufferedSinkJvm) this.buffer;
		if (this.inProgress) {
			// A nested call while a pass is running returns 0, with no status bits set.
			return 0;
		}
		try {
			this.inProgress = true;
			RecordingRemoteComposeWriter0 recordingRemoteComposeWriter0 = ((Chain) this.codec).proceed(layoutIntrinsics0,
					context);
			LongKeyObjectMap longKeyObjectMap = (LongKeyObjectMap) recordingRemoteComposeWriter0.frames;
			// Stays 1 only when every frame has ended or failed. An empty map leaves it at 1.
			int allDone = 1;
			int length = longKeyObjectMap.size2();
			for (int i = 0; i < length; i++) {
				final Frame fu = (Frame) longKeyObjectMap.valueAt(i);
				if (!fu.ended && !fu.failed) {
					allDone = 0;
					break;
				}
			}
			length = longKeyObjectMap.size2();
			for (int i = 0; i < length; i++) {
				final Frame fu = (Frame) longKeyObjectMap.valueAt(i);
				if (allDone != 0 || ComparatorFactory.matches(fu)) {
					((ItemWriter) this.connection).write(fu.node, bufferedSinkJvm, fu.flags,
							true);
					if (!bufferedSinkJvm.segments.isEmpty()) {
						exchangeCodec.write(fu.id, bufferedSinkJvm, ComparatorFactory.matches(fu));
						// Clearing after each write keeps one frame's bytes out of the next
						// frame's write.
						bufferedSinkJvm.clear();
					}
				}
			}
			int f1 = (exchangeCodec.apply(recordingRemoteComposeWriter0, z) ? 1 : 0);
			int moved = 0;
			if (!recordingRemoteComposeWriter0.cancelled) {
				length = longKeyObjectMap.size2();
				for (int i = 0; i < length; i++) {
					final Frame fu = (Frame) longKeyObjectMap.valueAt(i);
					if (!Bits.isEqual(ComparatorFactory.valueOf(fu, true), 0L) && fu.isTerminal()) {
						moved = 1;
						break;
					}
				}
			}
			boolean anyTerminal = false;
			length = longKeyObjectMap.size2();
			for (int i = 0; i < length; i++) {
				final Frame fu = (Frame) longKeyObjectMap.valueAt(i);
				if (fu.isTerminal()) {
					anyTerminal = true;
					break;
				}
			}
			int many = (anyTerminal ? 1 : 0);
			// Bit 0 is the codec's apply result. Bit 1 is a terminal frame with a nonzero value
			// when the pass was not cancelled. Bit 2 is any terminal frame. Example: apply true
			// plus one terminal frame with value 0 gives 1 | 0 | 4 = 5.
			int result = (f1 | (moved << 1) | (many << 2));
			this.inProgress = false;
			return result;
		} catch (Throwable e1) {
			// Resetting the guard before rethrowing keeps a failed pass from blocking later calls.
			this.inProgress = false;
			throw e1;
		}
	}

	public Response readResponseHeaders(boolean expectContinue) throws IOException {
		try {
			ExchangeFinder exchangeFinder = ((ExchangeFinder) this.codec);
			Response response = exchangeFinder.find(expectContinue);
			if(response != null) {
				response.exchange = this;
			}

			return response;
		} catch (Exception e) {
			// find may throw an undeclared IOException
			if (e instanceof IOException) {
				trackFailure((IOException) e);
			}
			throw e;
		}
	}

	public void trackFailure(IOException e) {
		this.inProgress = true;
		((EventListener) this.collector).requestFailed(e);
		ExchangeFinder exchangeFinder = ((ExchangeFinder) this.codec);
		ConnectionPool pool = exchangeFinder.getConnectionPool();
		Object object = this.connection;
		Transmitter transmitter = (Transmitter) object;

		synchronized(pool) {
			if(e instanceof RouteException) {
				// Code 8 marks the pool only from the second such refusal on, since the counter
				// must exceed 1. Code 9 is tolerated while the transmitter can retry. Any other
				// code marks the pool at once.
				if(((RouteException) e).errorCode==8) {
					if(++pool.refusedStreamCount>1) {
						pool.noNewExchanges = true;
						pool.routeFailureCount++;
					}
				} else if(((RouteException) e).errorCode != 9 || !transmitter.canRetry) {
					pool.noNewExchanges = true;
					pool.routeFailureCount++;
				}
			} else {
				boolean hasConnection = false;
				if(pool.connection != null) {
					hasConnection = true;
				}

				if(!hasConnection || e instanceof ConnectionShutdown) {
					pool.noNewExchanges = true;
					// The failure is recorded against the route and counted only when
					// exchangeCount is 0.
					if(pool.exchangeCount == 0) {
						ConnectionPool.recordFailure(transmitter.call, pool.route, e);
						pool.routeFailureCount++;
					}
				}
			}

		}
	}
}

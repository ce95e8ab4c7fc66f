// Stand-in for Forge 39 (see README): what a message handler is given.
package net.minecraftforge.network;

public class NetworkEvent {
	public static class Context {
		private final NetworkDirection direction;

		public Context(NetworkDirection direction) {
			this.direction = direction;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		/** Runs the work on the receiving side's thread, which in the host is this one. */
		public void enqueueWork(Runnable work) {
			work.run();
		}

		/** Nothing in the host reads whether a message was handled. */
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}

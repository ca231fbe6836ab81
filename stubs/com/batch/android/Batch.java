package com.batch.android;

/** Stand-in for the Batch SDK entry point, with no network. */
public final class Batch {
    private Batch() {
    }

    public static final class Unlock {
        private Unlock() {
        }

        /** Kept for automatic offers, which with no network never come. */
        static BatchUnlockListener unlockListener;

        public static void setUnlockListener(BatchUnlockListener listener) {
            unlockListener = listener;
        }

        /** With no network a code can't be redeemed: the listener always gets NETWORK_ERROR. */
        public static void redeemCode(String code, BatchCodeListener listener) {
            listener.onRedeemCodeFailed(code, FailReason.NETWORK_ERROR, null);
        }
    }
}

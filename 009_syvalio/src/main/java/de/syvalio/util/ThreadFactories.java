/*
 * Builds thread factories that number threads per factory, naming each one prefix plus
 * "-pool-thread-" plus a counter starting at 1, for example "worker-pool-thread-1".
 */
package de.syvalio.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactories {

    private ThreadFactories() {}

    public static ThreadFactory newNamedThreadFactory(String name){
        return new DaemonThreadFactory(name, false);
    }

    /**
     * The prefix is the name of the thread calling this method when the factory is created, not
     * the name of the thread that later asks for new threads.
     */
    public static ThreadFactory newDaemonThreadFactory(){
        return new DaemonThreadFactory(true);
    }

    public static ThreadFactory newNamedDaemonThreadFactory(String name){
        return new DaemonThreadFactory(name, true);
    }

    private static class DaemonThreadFactory implements ThreadFactory {

        /**
         * Atomic, so concurrent newThread calls never hand out the same number.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final boolean daemon;
        private final String namePrefix;

        private DaemonThreadFactory(boolean daemon) {
            this(Thread.currentThread().getName(), daemon);
        }

        private DaemonThreadFactory(String name, boolean daemon){
            namePrefix = name + "-pool-thread-";
            this.daemon = daemon;
        }

        @Override
        public Thread newThread(Runnable task) {
            Thread thr = new Thread(task);
            thr.setName(namePrefix + threadNumber.getAndIncrement());
            // Without the daemon flag, setDaemon is not called, so the new thread keeps the daemon
            // status it inherits from the thread that creates it.
            if (daemon)
                thr.setDaemon(true);
            return thr;
        }
    }
}

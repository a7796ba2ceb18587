/*
 * Logs a throwable that ends a thread as an error naming the thread; SLF4J treats the trailing
 * throwable argument as the exception, so its stack trace is logged too.
 */
package de.syvalio.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

  static final Logger logger = LoggerFactory.getLogger(UncaughtExceptionHandler.class);

  public UncaughtExceptionHandler() {
    super();
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    logger.error("Uncaught exception in {}", t.getName(), e);
  }
}

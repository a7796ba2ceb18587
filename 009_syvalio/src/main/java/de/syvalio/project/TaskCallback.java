/*
 * Receives title and progress updates from archive tasks; Archive reports progress -1 when a task
 * fails.
 */
package de.syvalio.project;

public interface TaskCallback {
  void updateProgress(double done, double max);

  void updateMessage(String message);

  void updateTitle(String title);
}

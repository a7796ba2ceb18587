/*
 * Links a path prefix to whether archives under it use a temporary copy.
 */
package de.syvalio.project;

import java.nio.file.Path;

public interface TemporaryPathSelector {
  Path getPath();

  boolean useTemporaryFolder();
}

package de.syvalio.project;

import java.util.Collection;

/**
 * A model that provides the selectors deciding which paths use a temporary folder.
 */
public interface ArchiveModel {
  /**
   * Selectors are checked in iteration order, and the first whose path is a prefix of the archive
   * path decides.
   */
  Collection<? extends TemporaryPathSelector> getSelectors();
}

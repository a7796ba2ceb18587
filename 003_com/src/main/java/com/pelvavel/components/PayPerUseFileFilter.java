package com.pelvavel.components;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import com.pelvavel.ApplicationResourcesBundle;

/**
 * Accepts directories and pay-per-use usage databases (".csv" in any letter case).
 */
public class PayPerUseFileFilter extends FileFilter {

	@Override
	public boolean accept(File pathname) {
		return pathname.getName().toLowerCase().endsWith(".csv") || pathname.isDirectory();
	}

	@Override
	public String getDescription() {
		return ApplicationResourcesBundle.getText("filter.payPerUse.desc");
	}
}

/*
 * Checks that Robolectric starts the application class and package named in the manifest, printing
 * both so a run shows which app was created.
 */
package com.mx.torvazo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void hostCreatesTheApplicationOfTheManifest() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(StudyApplication.class, app.getClass());
		assertEquals("com.mx.dj.hbyd", app.getPackageName());
		System.out.println("Started " + app.getClass().getName() + " of "
				+ app.getPackageName());
	}
}

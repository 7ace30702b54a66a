/*
 * Runs a predefined command in a new process and returns its standard output as lines; the only
 * command asks which for the path of su. Null means the process couldn't start, while a read error
 * is logged and the lines read so far are returned.
 */
package eu.pelravex.mobilebanking.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.ErrorLogger;

public class ExecShell {

	public static enum SHELL_CMD {
		check_su_binary(new String[] { "/system/xbin/which", "su" });

		String command[];

		private SHELL_CMD(String as[]) {
			command = as;
		}
	}

	public ArrayList<String> runCommand(SHELL_CMD cmd) {
		ArrayList<String> lines = new ArrayList<String>();
		BufferedReader reader;
		Process process;
		try {
			process = Runtime.getRuntime().exec(cmd.command);
		} catch (Exception exception) {
			return null;
		}
		reader = new BufferedReader(new InputStreamReader(
				process.getInputStream()));
		try {
			String line;
			while ((line = reader.readLine()) != null)
				lines.add(line);
		} catch (Exception exception1) {
			ErrorLogger.log(exception1);
		}
		return lines;

	}

}

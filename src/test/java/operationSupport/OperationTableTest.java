/*
 * Tests OperationTable through a "+" table of arity two whose only signature, int_int_, maps to
 * add with result type int. Each test builds a fresh table through table(), so entries added in
 * one test never reach another; the tests expect lookup by the joined operand types, the first
 * entry winning on a duplicate key, and an empty string for each failure.
 */
package operationSupport;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class OperationTableTest {

	public static String add(ArrayList<String> values) {
		return String.valueOf(Integer.parseInt(values.get(0)) + Integer.parseInt(values.get(1)));
	}

	public static String concat(ArrayList<String> values) {
		return values.get(0) + values.get(1);
	}

	/**
	 * Copies into a new ArrayList because Arrays.asList returns a fixed-size List that is not an
	 * ArrayList.
	 */
	private static ArrayList<String> list(String... items) {
		return new ArrayList<String>(Arrays.asList(items));
	}

	private static OperationTable table() throws Exception {
		OperationTable table = new OperationTable("+", 2);
		table.addTypesComparation("int_int_", OperationTableTest.class.getMethod("add", ArrayList.class), "int");
		return table;
	}

	@Test
	public void evaluatesByOperandTypes() throws Exception {
		assertEquals("5", table().getEvalResult(list("2", "3"), list("int", "int")));
	}

	@Test
	public void givesResultType() throws Exception {
		assertEquals("int", table().getTypeResult(list("int", "int")));
	}

	@Test
	public void firstEntryForASignatureWins() throws Exception {
		OperationTable table = table();
		// Registers a second entry under int_int_ with another method and type, which both lookups
		// are expected to ignore.
		table.addTypesComparation("int_int_", OperationTableTest.class.getMethod("concat", ArrayList.class), "string");
		assertEquals("5", table.getEvalResult(list("2", "3"), list("int", "int")));
		assertEquals("int", table.getTypeResult(list("int", "int")));
	}

	@Test
	public void evalErrorsGiveEmptyResult() throws Exception {
		OperationTable table = table();
		// Expects an empty result for an unregistered signature, for more values than the arity,
		// and for a value that parseInt rejects inside add.
		assertEquals("", table.getEvalResult(list("2", "3"), list("int", "float")));
		assertEquals("", table.getEvalResult(list("2", "3", "4"), list("int", "int")));
		assertEquals("", table.getEvalResult(list("2", "x"), list("int", "int")));
	}

	@Test
	public void typeErrorsGiveEmptyResult() throws Exception {
		OperationTable table = table();
		assertEquals("", table.getTypeResult(list("int", "float")));
		// a wrong type count fails even where its signature is registered
		table.addTypesComparation("int_", OperationTableTest.class.getMethod("add", ArrayList.class), "int");
		assertEquals("", table.getTypeResult(list("int")));
		assertEquals("", table.getEvalResult(list("2"), list("int")));
	}
}

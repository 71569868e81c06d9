/*
 * Builds a table for a two-operand "+" with int, float and string overloads, each a static method
 * that takes operand values as strings, then reads the command-line arguments as type:value pairs
 * and prints the result type and value the table picks for those types.
 */
import java.util.ArrayList;

import operationSupport.OperationTable;

/** Registers overloads of "+" and applies it to operands given as type:value, e.g. int:2 int:3 */
public class Example {

	public static String addInt(ArrayList<String> values) {
		return String.valueOf(Integer.parseInt(values.get(0)) + Integer.parseInt(values.get(1)));
	}

	public static String addFloat(ArrayList<String> values) {
		return String.valueOf(Float.parseFloat(values.get(0)) + Float.parseFloat(values.get(1)));
	}

	public static String concat(ArrayList<String> values) {
		return values.get(0) + values.get(1);
	}

	public static void main(String[] args) throws Exception {
		OperationTable plus = new OperationTable("+", 2);
		// Signature keys write each operand type followed by an underscore, so two ints give
		// int_int_; the last argument names the result type.
		plus.addTypesComparation("int_int_", Example.class.getMethod("addInt", ArrayList.class), "int");
		plus.addTypesComparation("float_float_", Example.class.getMethod("addFloat", ArrayList.class), "float");
		plus.addTypesComparation("string_string_", Example.class.getMethod("concat", ArrayList.class), "string");

		ArrayList<String> types = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();
		for (String arg : args) {
			// A limit of 2 keeps later colons in the value, so string:a:b gives type string and
			// value a:b; an argument without a colon has no pair[1] and throws.
			String[] pair = arg.split(":", 2);
			types.add(pair[0]);
			values.add(pair[1]);
		}
		System.out.println("type: " + plus.getTypeResult(types));
		System.out.println("value: " + plus.getEvalResult(values, types));
	}
}

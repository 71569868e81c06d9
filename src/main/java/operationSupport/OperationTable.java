/*
 * Evaluates an operation by the types of its operands. Each signature is the operand types joined
 * by "_", and it maps to a Method and a result-type string. addTypesComparation fills both tables.
 * getEvalResult builds the signature, checks the value count and invokes the matching method
 * reflectively. getTypeResult only looks up the result type. Every failure prints to stderr and
 * gives an empty string instead of throwing.
 */
package operationSupport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;

public class OperationTable {
	
	//name of operation 
	private String name;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getArgsNum() {
		return argsNum;
	}

	public void setArgsNum(int argsNum) {
		this.argsNum = argsNum;
	}

	//expected arguments number 
	private int argsNum;
	
	//signatur separator 
	public static final String TYPE_SEPARATOR = "_";
	//map signature => eval method 
	private Hashtable<String,Method> methodTable =  new Hashtable<String,Method>();
	
	//map signature => return type 
	private Hashtable<String,String> returnTypeTable = new Hashtable<String,String>();
	
	public OperationTable(String name,int argsNum) {
		this.argsNum = argsNum ;
		this.name = name ;
	}
	
	
	/**
	 * The first entry for a signature wins: a duplicate is reported and dropped, so both tables
	 * always hold the same keys.
	 */
	public void addTypesComparation(String signature , Method method , String returnType) {
		if(methodTable.containsKey(signature)) {
			System.err.println("OperandsTable class addTypesComparation ");
			System.err.println("There is alreasy an entry with signature: '"+signature+"' in the table "+name);
			return;
		}
		methodTable.put(signature,method);
		returnTypeTable.put(signature,returnType);
	}

	
	public String getEvalResult(ArrayList<String> values , ArrayList<String> types) {
		String result = "" ;
		String signature = buildSignature(types);
		 
		if(!methodTable.containsKey(signature)) {
			System.err.println("OperandsTable class getEvalResutl ");
			System.err.println("The Operantion Table "+name+" doesn't conatains signature '"+signature+"'");
			return "";
		}
		
		// The type count already matched argsNum in buildSignature, so this catches a value list
		// of a different length.
		if(types.size() != values.size()) {
			System.err.println("OperandsTable class getEvalResutl ");
			System.err.println("Value provided are "+values.size()+" and types are "+types.size()+" something wrong");
			return result;
		}
		
		Method method ;
		
		if((method = methodTable.get(signature)) == null) {
			System.err.println("OperandsTable class getEvalResutl ");
			System.err.println("Couldn't find methodName for signature "+signature+" in table "+name );
			return result ;
		}
			
		
		try {
			// There is no receiver, and the whole list is the one argument, so the registered
			// method must be static and take a single list parameter. After a caught failure,
			// result stays empty.
			result = (String)method.invoke(null, values);
		}catch(InvocationTargetException e) {
			System.err.println("OperandsTable class getEvalResutl ");
			System.err.println("Couldn't execute method"+method.getName()+" "+e.toString()+" ");
		}catch (IllegalArgumentException e) {
			System.err.println("OperandsTable class getEvalResutl ");
			System.err.println("Couldn't execute method"+method.getName()+" "+e.toString()+" ");
		}catch(IllegalAccessException e) {
			System.err.println("OperandsTable class getEvalResutl ");
			System.err.println("Couldn't execute method"+method.getName()+" "+e.toString()+" ");
		}
		return result ;
	}
	
	
	/**
	 * Needs no values, so callers can learn the result type before evaluating.
	 */
	public String getTypeResult(ArrayList<String> types) {
		String result = "" ;
		String signature = buildSignature(types); 
		if(!returnTypeTable.containsKey(signature)) {
			System.err.println("OperandsTable class geetTypeResult ");
			System.err.println("Couldn't find retType for "+signature+" in "+name);
		}else {
			result = returnTypeTable.get(signature);
		}
		return result ;
	}


	/**
	 * For example, ["int","float"] gives "int_float_", with a trailing separator, so registered
	 * signatures must end the same way.
	 */
	private String buildSignature(ArrayList<String> types) {
		String signature = "" ;
		for(String type : types) {
			signature += type +TYPE_SEPARATOR ;
		}
		// The check runs after the loop so the message can show the signature that was built.
		if(types.size() != this.argsNum) {
			System.err.println("OperandsTable class buildSignatuer ");
			System.err.println("The number " + types.size()+" of types provided to build "+signature+" for "+name+"  is not correct should be "+this.argsNum);
			return "";
		}
		return signature ;
		
	}

}

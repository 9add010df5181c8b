package com.valvarel.genieplanner.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This class provides cloning via serialization
 */
public class ObjectCloningUtil {
	/**
	 * Deep copy by serialization. Everything reachable from orig must be Serializable; otherwise
	 * the copy fails and null is returned.
	 */
	public static <T> T copy(T orig) {
		T obj = null;
		try {
			// Write the object out to a byte array
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			out.writeObject(orig);
			out.flush();
			out.close();
	
			// Make an input stream from the byte array and read
			// a copy of the object back in.
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
			obj = (T) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
		}
		return obj;
	}
}

package br.com.elnoza.web.custodia.service.business.dadoscotista.bean;

import java.io.Serializable;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * É um Map cuja chave deve ser um inteiro e os objetos necessáriamente implementam a interface {@link IIntKey}.
 *
 * @param <T> the generic type
 */
public class IntMap<T extends IIntKey> implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1677826497319335612L;
	
	/** The Constant initialSegmentSize. */
	private static final int initialSegmentSize = 128;

	/**
	 * The Class MapSegment.
	 *
	 * @param <T> the generic type
	 */
	/* O IntMap faz uso de seguimentos para reduzir a contenção da lock, possivel efetuar pesquisas/alterações em
	 * segmentos separados utilizando threads sem conflito */
	static class MapSegment<T extends IIntKey> implements Serializable {

		/** The Constant fillFactor. */
		private static final double fillFactor = 0.75;

		/** The lock. */
		private ReadWriteLock lock = new ReentrantReadWriteLock();

		/** The num entries. */
		private int numEntries = 0;

		/** The entries. */
		private T[] entries;		

		/**
		 * Instantiates a new map segment.
		 *
		 * @param initialSize the initial size
		 */
		public MapSegment(int initialSize) {
			// Capacity is initialSize / 0.75, so 128 gives 170 slots.
			entries = (T[]) new IIntKey[(int) (initialSize / fillFactor)];
		}

		/**
		 * Binary search.
		 *
		 * @param key the key
		 * 
		 * @return the int
		 */
		public int binarySearch(int key) {
			int low = 0;
			int high = numEntries - 1;

			while (low <= high) {
				int mid = (low + high) >>> 1;
				T midVal = entries[mid];
				// Subtraction can overflow for keys of opposite sign far apart, breaking the
				// order.
				int cmp = midVal.getKey() - key;

				if (cmp < 0)
					low = mid + 1;
				else if (cmp > 0)
					high = mid - 1;
				else
					return mid; // key found
			}

			// Encodes the insertion point p as -(p + 1), so 0 becomes -1 and stays negative.
			return -(low + 1);  // key not found.
		}

		/**
		 * Obtem o valor de dado pela chave.
		 * 
		 * @param key nr. da chave
		 * 
		 * @return valor
		 */
		public T get(int key) {
			T retorno = null;

			// Atribuir lock de leitura.
			lock.readLock().lock();

			int index = binarySearch(key);
			if (index >= 0) {
				retorno = entries[index];
			}

			// Liberar lock de leitura.
			lock.readLock().unlock();

			return retorno;
		}

		/**
		 * Remove.
		 *
		 * @param key the key
		 * 
		 * @return the object
		 */
		public T remove(int key) {
			T retorno = null;

			// Atribuir lock de leitura.
			lock.readLock().lock();

			int index = binarySearch(key);

			if (index >= 0) {
				retorno = entries[index];
			}

			// Liberar lock de leitura.
			lock.readLock().unlock();

			// The read lock is released before the write lock is taken, so the search is
			// repeated under the write lock before this shift.
			if (index >= 0) {
				// Atribuir lock de escrita.
				lock.writeLock().lock();

				index = binarySearch(key);
				retorno = null;

				if (index >= 0) {
					retorno = entries[index];

					for (int i = index; i < numEntries -1; i++){
						entries[i] = entries[i+1];
					}

					numEntries--;
				}

				// Liberar lock de escrita.
				lock.writeLock().unlock();
			}

			return retorno;
		}

		/**
		 * Put.
		 *
		 * @param key the key
		 * @param obj the obj
		 */
		public void put(int key, T obj) {

			// Atribuir lock de leitura.
			lock.readLock().lock();

			int index = binarySearch(key);

			// Liberar lock de leitura.
			lock.readLock().unlock();

			// This replacement runs under the write lock, after searching again.
			if (index >= 0) {
				lock.writeLock().lock();
				index = binarySearch(key);
				if (index >= 0) {
					// Chave já existente: apenas substituir o objeto.
					entries[index] = obj;
				}
				lock.writeLock().unlock();
			}
			if (index < 0) {
				// Atribuir lock de escrita.
				lock.writeLock().lock();

				// Searched again under the write lock since another thread may have inserted
				// between the locks.
				index = binarySearch(key);

				if (index >= 0) {
					// Alguém inseriu? Atualizar dado só.
					entries[index] = obj;
				}
				else {
					// Inserir objeto.
					index = -index - 1;

					// Growth is by 1/0.75 each time, e.g. 170 becomes 226.
					if (numEntries >= entries.length) {
						// Redimencionar array.
						T[] aux = (T[])new IIntKey[(int) (entries.length / fillFactor)];
						System.arraycopy(entries, 0, aux, 0, numEntries);
						entries = aux;
					}

					// Deslocar entradas para abrir espaço.
					for (int i = numEntries; i > index; i--) {
						entries[i] = entries[i - 1];
					}

					// Nova entrada.
					entries[index] = obj;
					numEntries++;
				}

				// Liberar lock de escrita.
				lock.writeLock().unlock();
			}
		}
	}

	/** The segments. */
	private MapSegment<T>[] segments = null;

	/** The num segments. */
	private int numSegments;

	/**
	 * Cria um mapa de cotistas como chave inteiros.
	 *
	 * @param size the size
	 */
	public IntMap(int size) {

		// Definir quantos segmentos serão utilizados.
		numSegments = (int) Math.ceil(size / (double) initialSegmentSize);

		// A size of zero or less gives no segments, and then every get, put or remove divides by
		// zero.
		segments = new MapSegment[numSegments];

		for ( int i = 0 ; i < numSegments ; i++ ) {
			segments[i] = new MapSegment<T>(initialSegmentSize);
		}
	}

	/**
	 * Obtem o valor de dado pela chave.
	 *
	 * @param key nr. da chave
	 * 
	 * @return valor
	 */
	public T get(int key) {
		// A negative key gives a negative index and throws ArrayIndexOutOfBoundsException.
		return segments[key % numSegments].get(key);
	}

	/**
	 * Remove.
	 *
	 * @param key the key
	 * 
	 * @return the object
	 */
	public IIntKey remove(int key) {
		return segments[key % numSegments].remove(key);
	}

	/**
	 * Put.
	 *
	 * @param key the key
	 * @param obj the obj
	 */
	public void put(int key, T obj) {
		segments[key % numSegments].put(key, obj);
	}
	
	/**
	 * Obtem o valor de size.
	 * 
	 * @return valor size
	 */
	public int size() {
		int retorno = 0;
		
		for ( int i = 0 ; i < numSegments ; i++ ) {
			// Reads each count without its lock, so under concurrent changes the total is
			// approximate.
			retorno += segments[i].numEntries;
		}
		
		return retorno;
	}

}

package br.com.elnoza.web.custodia.application.cache.bean;

/**
 * Set-associative cache: cacheSize rows of cacheWay slots; a key can only live in the row chosen
 * by its hash.
 */
public class CacheSet {

	private static final long MILISEGUNDOS_POR_SEGUNDO = 1000L;

	private static final double PERCENTAGEM = 100.0;

	/**
	 * Clears the sign bit and the four bits below it, so the hash is non-negative before the
	 * modulo; example: -1 & mask = 134217727.
	 */
	private static final int POSITIVE_MASK = 134217727; // Força o inteiro a ser positivo

	private static final int CACHE_SIZE_DEFAULT = 500;

	private static final int CACHE_TIMEOUT_DEFAULT = 600;

	private static final int CACHE_WAY_DEFAULT = 8;

	private int cacheSize = CacheSet.CACHE_SIZE_DEFAULT;

	/**
	 * Limite de tempo ({@link CacheSet#cacheTimeout}, em segundos) de um objeto no cache.
	 * Ao atingir o limite de tempo, o objeto no cache será desprezado pelo
	 * método obterDado. Veja {@link CacheSet#cacheTimeoutMilisegundos} para obter o
	 * limite em milisegundos.
	 */
	private int cacheTimeout = CacheSet.CACHE_TIMEOUT_DEFAULT;

	/**
	 * Computed with the field default; the constructor and setCacheTimeout recompute it, and both
	 * must stay in step with cacheTimeout.
	 */
	private long cacheTimeoutMilisegundos = cacheTimeout * MILISEGUNDOS_POR_SEGUNDO;

	private int cacheWay = CacheSet.CACHE_WAY_DEFAULT;

	private CacheData[][] cacheDatas;

	/** Armazena quantos buscas foram solicitadas, desde a sua inicialização, ao objeto. */
	private long numBusca;

	/** Armazena quantos resultados foram encontrados, desde a sua inicialização, no cache. */
	private long numBuscaEncontrada;

	public CacheSet() {
		this(CacheSet.CACHE_SIZE_DEFAULT, CacheSet.CACHE_TIMEOUT_DEFAULT);
	}

	public CacheSet(int paramCacheSize, int paramCacheTimeout) {
		super();
		this.cacheSize = paramCacheSize;
		this.cacheTimeout = paramCacheTimeout;
		this.cacheTimeoutMilisegundos = cacheTimeout * MILISEGUNDOS_POR_SEGUNDO;
		// Array shape is fixed here; setCacheSize and setCacheWay later change only the fields,
		// not the array.
		this.cacheDatas = new CacheData[this.cacheSize][this.cacheWay];
	}

	private int gerarIndice(String key) {
		// A cacheSize of zero makes this throw ArithmeticException; example with size 500: hash
		// 1234 gives row 234.
		return (key.hashCode() & POSITIVE_MASK) % this.cacheSize;
	}

	public Object obterDado(String chaveBusca) {
		Object retorno = null;
		int indice = this.gerarIndice(chaveBusca);

		// bloqueia o objeto para o timeout não gerar um resultado inconsistente.
		synchronized (this.cacheDatas) {

			// assinala a busca para o método matchRate saber
			// quantas vezes existiram tentativas de resgatar o objeto no cache.
			this.numBusca++;

			int i = 0;
			// Stops at the first match; expired slots seen before it are cleared along the way.
			while (i < this.cacheWay && retorno == null) {
				// timeout
				if (cacheDatas[indice][i] != null
						&& System.currentTimeMillis() - cacheDatas[indice][i].getTimestampEntrada() > this.cacheTimeoutMilisegundos) {
					cacheDatas[indice][i] = null;
				}

				if (cacheDatas[indice][i] != null && cacheDatas[indice][i].getChaveBusca().equals(chaveBusca)) {
					retorno = cacheDatas[indice][i].getObjeto();
					this.numBuscaEncontrada++;
				}
				i++;
			}

		}

		return retorno;
	}

	public void atualizarDado(String chaveBusca, Object objeto) {
		boolean continua = true;
		// Slot 0 is the fallback victim when no other slot qualifies.
		int posLRU = 0;
		long tsReferenciaLRU = Long.MAX_VALUE;
		int indice = this.gerarIndice(chaveBusca);

		// bloqueia o objeto para não haver race condition na escrita do objeto.
		synchronized (this.cacheDatas) {

			int i = 0;
			while (i < this.cacheWay && continua) {

				// encontrar LRU
				if (cacheDatas[indice][i] != null) {
					if (cacheDatas[indice][i].getChaveBusca().equals(chaveBusca)) {
						cacheDatas[indice][i].setObjeto(objeto);
						continua = false;
					}
					else {
						// Strict less-than keeps the earliest slot among equal timestamps.
						if (cacheDatas[indice][i].getTsReferencia() < tsReferenciaLRU) {
							posLRU = i;
							tsReferenciaLRU = cacheDatas[indice][i].getTsReferencia();
						}
					}
				}
				else {
					// An empty slot wins with timestamp 0, so it is preferred over any occupied
					// slot, the last empty one seen being used.
					posLRU = i;
					tsReferenciaLRU = 0;
				}

				i++;
			}

			// Key not present: the new entry overwrites the chosen slot, evicting whatever held
			// it.
			if (continua) {
				CacheData cacheData = new CacheData(chaveBusca, objeto);
				cacheDatas[indice][posLRU] = cacheData;
			}

		}

	}

	public void removerDado(String chaveBusca) {
		boolean continua = true;
		CacheData nullCacheData = null;
		int indice = this.gerarIndice(chaveBusca);

		// bloqueia o objeto para não haver race condition na escrita do objeto.
		synchronized (this.cacheDatas) {

			int i = 0;
			while (i < this.cacheWay && continua) {

				// Only the first match is removed; atualizarDado keeps at most one entry per key
				// in a row.
				if (cacheDatas[indice][i] != null && cacheDatas[indice][i].getChaveBusca().equals(chaveBusca)) {
					cacheDatas[indice][i] = nullCacheData;
					continua = false;
				}

				i++;
			}

		}

	}

	public int getCacheSize() {
		return cacheSize;
	}

	public void setCacheSize(int paramCacheSize) {
		this.cacheSize = paramCacheSize;
	}

	public int getCacheTimeout() {
		return cacheTimeout;
	}

	public void setCacheTimeout(int pCacheTimeout) {
		this.cacheTimeout = pCacheTimeout;
		this.cacheTimeoutMilisegundos = cacheTimeout * MILISEGUNDOS_POR_SEGUNDO;
	}

	public int getCacheWay() {
		return cacheWay;
	}

	public void setCacheWay(int paramCacheWay) {
		this.cacheWay = paramCacheWay;
	}

	/**
	 * Obtém a relação entre quantas vezes as buscas foram solicitadas, desde a inicialização
	 * do {@link CacheSet}, ao cache e quantas vezes foram encontradas nele. A relação é uma medida
	 * percentual da efetividade do cache.
	 * 
	 * @return a relação entre o retornado do cache e as buscas realizadas, em porcentagem,
	 * desde a inicialização do {@link CacheSet}. Se nenhuma busca tiver sido realizada, o retorno
	 * será 0 (zero).
	 */
	public double matchRate() {
		// Counters are read without the lock, so the rate can be slightly stale under concurrent
		// lookups.
		double retorno = 0.0;

		if (this.numBusca != 0) {
			double dividendo = this.numBuscaEncontrada;
			double divisor = this.numBusca;
			retorno = (dividendo / divisor) * PERCENTAGEM;
		}

		return retorno;
	}

}

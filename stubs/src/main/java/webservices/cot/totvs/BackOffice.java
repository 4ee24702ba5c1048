/*
 * Stand-in for the fund back-office behind the webservices.cot.totvs.* web services: an in-memory
 * store of what it is given. Movements included through the ports are kept (with the note number it
 * generates), checked, found by the queries and gone once excluded; import protocols keep their
 * records until processed. Funds, investors, their accounts and the clearings are registration data
 * of the back-office: they are given to it with cadastrar* (by the program's start-up or a test).
 */
package webservices.cot.totvs;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The back-office store (one per JVM).
 */
public final class BackOffice {

    private static final BackOffice INSTANCE = new BackOffice();

    /** Movements by note number. */
    private final Map<Long, Map<String, Object>> movimentos = new LinkedHashMap<Long, Map<String, Object>>();

    /** Import protocols: records by protocol number. */
    private final Map<Long, List<Map<String, Object>>> importacoes = new LinkedHashMap<Long, List<Map<String, Object>>>();

    /** Funds by code. */
    private final Map<String, Map<String, Object>> fundos = new LinkedHashMap<String, Map<String, Object>>();

    /** Investors by code. */
    private final Map<String, Map<String, Object>> cotistas = new LinkedHashMap<String, Map<String, Object>>();

    /** Clearings (code, description). */
    private final Map<String, String> clearings = new LinkedHashMap<String, String>();

    private final AtomicLong sequenciaNota = new AtomicLong(1000);

    private BackOffice() {
    }

    /**
     * @return the back-office
     */
    public static BackOffice get() {
        return INSTANCE;
    }

    /** Forgets everything it was given. */
    public synchronized void limpar() {
        movimentos.clear();
        importacoes.clear();
        fundos.clear();
        cotistas.clear();
        clearings.clear();
    }

    /**
     * Registers a fund. Keys are the back-office field names (cdFundo, razaoSocial, nmFundo, noCnpj,
     * icSnAtivo, icSnFeitoConferido, ...); "parametrosFundo" a list of parameter maps, "criterioResgate"
     * a list of maps (cdCriterioResgate, dsCriterioResgate), "qtDiasLiqFisENT"/"qtDiasLiqFisSAIDA"/
     * "qtDiasLiqFinanENT"/"qtDiasLiqFinanSAIDA" the settlement days.
     */
    public synchronized void cadastrarFundo(Map<String, Object> fundo) {
        fundos.put(String.valueOf(fundo.get("cdFundo")).trim(), fundo);
    }

    /**
     * Registers an investor (cdCotista, nmCotista, noCpf/noCnpj, cdDistribuidor, icSnAtivo, ...);
     * "contas" a list of account maps (cdLiquidacao, idBanco, cdAgencia, cdConta, dvConta, icSnDefault).
     */
    public synchronized void cadastrarCotista(Map<String, Object> cotista) {
        cotistas.put(String.valueOf(cotista.get("cdCotista")).trim(), cotista);
    }

    /** Registers a clearing. */
    public synchronized void cadastrarClearing(String codigo, String descricao) {
        clearings.put(codigo, descricao);
    }

    public synchronized Map<String, Object> fundo(String cdFundo) {
        return cdFundo == null ? null : fundos.get(cdFundo.trim());
    }

    public synchronized Map<String, Object> cotista(String cdCotista) {
        return cdCotista == null ? null : cotistas.get(cdCotista.trim());
    }

    public synchronized Map<String, String> clearings() {
        return new LinkedHashMap<String, String>(clearings);
    }

    /** Stores a movement under a new note number and returns it. */
    public synchronized Long incluirMovimento(Map<String, Object> movimento) {
        Long idNota = sequenciaNota.incrementAndGet();
        movimento.put("idNota", idNota);
        movimentos.put(idNota, movimento);
        return idNota;
    }

    public synchronized Map<String, Object> movimento(Long idNota) {
        return movimentos.get(idNota);
    }

    public synchronized boolean excluirMovimento(Long idNota) {
        return idNota != null && movimentos.remove(idNota) != null;
    }

    public synchronized List<Map<String, Object>> movimentos() {
        return new ArrayList<Map<String, Object>>(movimentos.values());
    }

    public synchronized List<Map<String, Object>> importacao(Long idProtocolo) {
        List<Map<String, Object>> registros = importacoes.get(idProtocolo);
        if (registros == null) {
            registros = new ArrayList<Map<String, Object>>();
            importacoes.put(idProtocolo, registros);
        }
        return registros;
    }

    public synchronized boolean existeImportacao(Long idProtocolo) {
        return importacoes.containsKey(idProtocolo);
    }

    // ---- copying between the JAXB-like beans and the stored maps (by property name) ----

    /** The non-null simple properties of a bean, by name. */
    public static Map<String, Object> ler(Object bean) {
        Map<String, Object> dados = new LinkedHashMap<String, Object>();
        if (bean == null) {
            return dados;
        }
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("get") && m.getParameterTypes().length == 0 && m.getDeclaringClass() != Object.class) {
                try {
                    Object valor = m.invoke(bean);
                    if (valor instanceof String || valor instanceof Number || valor instanceof XMLGregorianCalendar) {
                        dados.put(Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4), valor);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return dados;
    }

    /**
     * Fills the bean's properties from the map: simple values converted to the property type, maps
     * into nested beans, lists of maps (or values) into list properties.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T preencher(T bean, Map<String, Object> dados) {
        for (Method m : bean.getClass().getMethods()) {
            String nome = m.getName();
            if (nome.length() < 4 || !nome.startsWith("get") || m.getParameterTypes().length != 0) {
                continue;
            }
            String propriedade = Character.toLowerCase(nome.charAt(3)) + nome.substring(4);
            Object valor = dados.get(propriedade);
            if (valor == null) {
                continue;
            }
            try {
                if (List.class.isAssignableFrom(m.getReturnType())) {
                    Type elem = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
                    List lista = (List) m.invoke(bean);
                    for (Object item : (Collection) valor) {
                        lista.add(converter(item, (Class) elem));
                    }
                } else {
                    Method setter = bean.getClass().getMethod("set" + nome.substring(3), m.getReturnType());
                    setter.invoke(bean, converter(valor, m.getReturnType()));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(propriedade, e);
            }
        }
        return bean;
    }

    @SuppressWarnings("unchecked")
    private static Object converter(Object valor, Class<?> tipo) throws ReflectiveOperationException {
        if (valor == null || tipo.isInstance(valor) && !(valor instanceof Map)) {
            return valor;
        }
        if (valor instanceof Map) {
            return preencher(tipo.getDeclaredConstructor().newInstance(), (Map<String, Object>) valor);
        }
        String texto = valor instanceof BigDecimal ? ((BigDecimal) valor).toPlainString() : String.valueOf(valor).trim();
        if (tipo == String.class) {
            return String.valueOf(valor);
        } else if (tipo == Long.class) {
            return new BigDecimal(texto).longValue();
        } else if (tipo == Integer.class) {
            return new BigDecimal(texto).intValue();
        } else if (tipo == Double.class) {
            return new BigDecimal(texto).doubleValue();
        } else if (tipo == BigDecimal.class) {
            return new BigDecimal(texto);
        } else if (tipo == XMLGregorianCalendar.class && valor instanceof java.util.Date) {
            return data((java.util.Date) valor);
        }
        throw new IllegalArgumentException("cannot convert " + valor + " to " + tipo.getName());
    }

    public static XMLGregorianCalendar data(java.util.Date data) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(data);
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Day of a date, for comparing dates sent with and without time. */
    public static long dia(Object data) {
        XMLGregorianCalendar xml = (XMLGregorianCalendar) data;
        return xml.getYear() * 10000L + xml.getMonth() * 100L + xml.getDay();
    }
}

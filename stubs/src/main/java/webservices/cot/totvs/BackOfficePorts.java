/*
 * Stand-in for the fund back-office web services (webservices.cot.totvs.*): the rules the stand-in
 * ports share (reading a movement from a request, validating it against the registered funds and
 * investors, filtering the stored movements by a query's filter).
 */
package webservices.cot.totvs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import webservices.cot.totvs.global.MessageControl;

/**
 * Helpers of the port implementations.
 */
public final class BackOfficePorts {

    private BackOfficePorts() {
    }

    /** The movement data of a request bean, with the typing user and moment. */
    public static Map<String, Object> lerMovimento(Object bean, MessageControl messageControl) {
        Map<String, Object> movimento = BackOffice.ler(bean);
        for (Map.Entry<String, Object> e : movimento.entrySet()) {
            if (e.getValue() instanceof String) {
                e.setValue(((String) e.getValue()).trim());
            }
        }
        Object data = movimento.containsKey("dtMov") ? movimento.get("dtMov") : movimento.get("dtMovimento");
        if (data != null) {
            movimento.put("dtMov", data);
            movimento.put("dtMovimento", data);
        }
        if (messageControl != null && messageControl.getUsuario() != null) {
            movimento.put("cdUsuarioDigitacao", messageControl.getUsuario());
        }
        movimento.put("dtDigitacao", BackOffice.data(new Date()));
        Map<String, Object> fundo = BackOffice.get().fundo((String) movimento.get("cdFundo"));
        if (fundo != null) {
            movimento.put("nmFundo", fundo.get("razaoSocial"));
            movimento.put("cdEmpresa", fundo.get("cdEmpresa"));
        }
        Object clearing = movimento.get("cdClearing");
        if (clearing != null) {
            movimento.put("dsClearing", BackOffice.get().clearings().get(clearing));
        }
        return movimento;
    }

    /**
     * The error ("EJCOT-nnnn description") a movement is refused with, or null: fund, investor, type
     * and date are required; fund and investor must be registered and active.
     */
    public static String validarMovimento(Map<String, Object> movimento) {
        for (String campo : new String[] {"cdFundo", "cdCotista", "cdTipoMov", "dtMov"}) {
            if (movimento.get(campo) == null || "".equals(movimento.get(campo))) {
                return "EJCOT-0003 Parametro requerido: " + campo;
            }
        }
        Map<String, Object> fundo = BackOffice.get().fundo((String) movimento.get("cdFundo"));
        if (fundo == null) {
            return "EJCOT-0001 Fundo nao cadastrado: " + movimento.get("cdFundo");
        }
        if ("N".equals(fundo.get("icSnAtivo"))) {
            return "EJCOT-0002 Fundo inativo: " + movimento.get("cdFundo");
        }
        Map<String, Object> cotista = BackOffice.get().cotista((String) movimento.get("cdCotista"));
        if (cotista == null) {
            return "EJCOT-0001 Cotista nao cadastrado: " + movimento.get("cdCotista");
        }
        if ("N".equals(cotista.get("icSnAtivo"))) {
            return "EJCOT-0002 Cotista inativo: " + movimento.get("cdCotista");
        }
        return null;
    }

    /** The stored movements that match every field the filter bean carries. */
    public static List<Map<String, Object>> filtrar(Object filtroBean) {
        Map<String, Object> filtro = BackOffice.ler(filtroBean);
        List<Map<String, Object>> encontrados = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> movimento : BackOffice.get().movimentos()) {
            if (atende(filtro, movimento)) {
                encontrados.add(movimento);
            }
        }
        return encontrados;
    }

    private static boolean atende(Map<String, Object> filtro, Map<String, Object> movimento) {
        for (Map.Entry<String, Object> e : filtro.entrySet()) {
            String campo = e.getKey();
            Object valor = e.getValue();
            if ("".equals(valor) || "cdStatus".equals(campo) && "T".equals(valor)) {
                continue;
            }
            if (campo.endsWith("Inicial") || campo.endsWith("Final")) {
                String base = campo.startsWith("dtMov") ? "dtMov" : "dtDigitacao";
                Object data = movimento.get(base);
                if (data == null) {
                    return false;
                }
                long dia = BackOffice.dia(data);
                long limite = BackOffice.dia(valor);
                if (campo.endsWith("Inicial") ? dia < limite : dia > limite) {
                    return false;
                }
            } else if ("vlMin".equals(campo) || "vlMax".equals(campo)) {
                Object vl = movimento.get("vlDigitado");
                if (vl == null) {
                    return false;
                }
                int cmp = numero(vl).compareTo(numero(valor));
                if ("vlMin".equals(campo) ? cmp < 0 : cmp > 0) {
                    return false;
                }
            } else {
                String chave = "cdUsuario".equals(campo) ? "cdUsuarioDigitacao" : campo;
                if (!igual(valor, movimento.get(chave))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether two maps hold the same values under these keys. */
    public static boolean iguais(Map<String, Object> a, Map<String, Object> b, String[] campos) {
        for (String campo : campos) {
            if (!igual(a.get(campo), b.get(campo))) {
                return false;
            }
        }
        return true;
    }

    private static boolean igual(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return numero(a).compareTo(numero(b)) == 0;
        }
        if (a instanceof XMLGregorianCalendar && b instanceof XMLGregorianCalendar) {
            return BackOffice.dia(a) == BackOffice.dia(b);
        }
        return String.valueOf(a).trim().equals(String.valueOf(b).trim());
    }

    private static BigDecimal numero(Object valor) {
        return valor instanceof BigDecimal ? (BigDecimal) valor : new BigDecimal(String.valueOf(valor));
    }

    /**
     * What the back-office adds to a movement it accepts: descriptions of type, pattern and settlement
     * form, settlement dates (the fund's days for applications "A*" or redemptions, business days),
     * net value (no taxes are kept here: the typed value) and quotas (typed, or value / the fund's
     * quota value vlCota).
     */
    public static void completarMovimento(Map<String, Object> movimento) {
        String tipo = String.valueOf(movimento.get("cdTipoMov"));
        movimento.put("dsTipoMov", descricaoTipo(tipo));
        movimento.put("dsPadraoMov", "A".equals(movimento.get("cdPadraoMov")) ? "AGENDAMENTO" : "NORMAL");
        if (movimento.get("cdFormaLiquidacao") != null && movimento.get("dsFormaLiquidacao") == null) {
            movimento.put("dsFormaLiquidacao", movimento.get("cdFormaLiquidacao"));
        }
        Map<String, Object> fundo = BackOffice.get().fundo((String) movimento.get("cdFundo"));
        String sufixo = tipo.startsWith("A") ? "ENT" : "SAIDA";
        java.util.GregorianCalendar data = ((XMLGregorianCalendar) movimento.get("dtMov")).toGregorianCalendar();
        movimento.put("dtLiqFisica", diasUteis(data, dias(fundo.get("qtDiasLiqFis" + sufixo))));
        movimento.put("dtLiqFinanceira", diasUteis(data, dias(fundo.get("qtDiasLiqFinan" + sufixo))));
        Object vl = movimento.get("vlDigitado");
        movimento.put("vlLiquido", vl == null ? 0d : numero(vl).doubleValue());
        Object qt = movimento.get("qtCotasDigitada");
        if (qt == null && vl != null && fundo.get("vlCota") != null) {
            qt = numero(vl).divide(numero(fundo.get("vlCota")), 8, java.math.RoundingMode.HALF_EVEN);
        }
        movimento.put("qtCotas", qt == null ? 0d : numero(qt).doubleValue());
    }

    private static String descricaoTipo(String tipo) {
        if (tipo.startsWith("A")) {
            return "APLICACAO";
        } else if ("RT".equals(tipo)) {
            return "RESGATE TOTAL";
        } else if ("RC".equals(tipo)) {
            return "RESGATE COTAS";
        } else if (tipo.startsWith("R")) {
            return "RESGATE";
        } else if (tipo.startsWith("N")) {
            return "RESGATE POR NOTA";
        }
        return tipo;
    }

    private static int dias(Object valor) {
        return valor == null ? 0 : Integer.parseInt(String.valueOf(valor).trim());
    }

    /** The date that many business days (Monday to Friday) after the given one. */
    public static XMLGregorianCalendar diasUteis(java.util.GregorianCalendar inicio, int dias) {
        java.util.GregorianCalendar data = (java.util.GregorianCalendar) inicio.clone();
        int contados = 0;
        while (contados < dias) {
            data.add(java.util.Calendar.DAY_OF_MONTH, 1);
            int diaSemana = data.get(java.util.Calendar.DAY_OF_WEEK);
            if (diaSemana != java.util.Calendar.SATURDAY && diaSemana != java.util.Calendar.SUNDAY) {
                contados++;
            }
        }
        return BackOffice.data(data.getTime());
    }

    /** Fills a response bean from stored data. */
    public static <T> T preencher(T bean, Map<String, Object> dados) {
        return BackOffice.preencher(bean, dados);
    }
}

/*
 * Stand-in for the fund back-office web service port RelMovAnaliticoCotistaPort: answered in-process
 * from the in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.movimentoanaliticocotista;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/**
 * Analytic movement reports from the stored movements of the period: per fund (or per investor) the
 * movements by date, clearing, investor (or fund) and movement type, each note with its values, and
 * the application and redemption totals of every level. The back-office keeps no taxes: IR, IOF,
 * penalty and grace-period revenue are zero, the net value is the typed value.
 */
public class RelMovAnaliticoCotistaPortImpl extends StandInPort implements RelMovAnaliticoCotistaPort {

    private static final String[] TOTAIS = {"qtdCotas", "vlOperacao", "vlLiquido", "vlOriginal", "vlIR", "vlIOF", "vlPenaltyFee",
        "vlReceitaSaqueCarencia"};

    public ObterRelMovAnaliticoFundoAliqResponse obterRelMovAnaliticoFundoAliq(ObterRelMovAnaliticoFundoAliqRequest request) {
        ObterRelMovAnaliticoFundoAliqRequest.Filtro filtro = request.getFiltro();
        List<String> fundos = filtro.getListaCdFundo() == null ? new ArrayList<String>() : filtro.getListaCdFundo().getCdFundo();
        ObterRelMovAnaliticoFundoAliqResponse response = new ObterRelMovAnaliticoFundoAliqResponse();
        for (Map.Entry<String, List<Map<String, Object>>> fundo : agrupar(movimentos(filtro.getDtInicial(), filtro.getDtFinal(),
                filtro.getCdTipoMovimento()), "cdFundo", fundos).entrySet()) {
            Map<String, Object> registro = BackOffice.get().fundo(fundo.getKey());
            Map<String, Object> header = new LinkedHashMap<String, Object>();
            header.put("cdFundo", fundo.getKey());
            header.put("nmFundo", registro.get("razaoSocial"));
            header.put("noCpfCnpj", registro.get("noCnpj"));
            response.getMovAnaliticoFundoAliqReport().add(BackOfficePorts.preencher(new MovAnaliticoFundoAliqReport(),
                    relatorio(header, fundo.getValue(), "Fundo", "cotista", "cdCotista", "Cotista")));
        }
        response.setResponseMessages(response.getMovAnaliticoFundoAliqReport().isEmpty() ? mensagem(NENHUM_REGISTRO,
                "Nenhum movimento no periodo.") : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }

    public ObterRelMovAnaliticoCotistaAliqResponse obterRelMovAnaliticoCotistaAliq(ObterRelMovAnaliticoCotistaAliqRequest request) {
        ObterRelMovAnaliticoCotistaAliqRequest.Filtro filtro = request.getFiltro();
        List<String> cotistas = filtro.getListaCdCotista() == null ? new ArrayList<String>() : filtro.getListaCdCotista().getCdCotista();
        List<String> fundos = filtro.getListaCdFundo() == null ? new ArrayList<String>() : filtro.getListaCdFundo().getCdFundo();
        List<Map<String, Object>> movimentos = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> movimento : movimentos(filtro.getDtInicial(), filtro.getDtFinal(), filtro.getCdTipoMovimento())) {
            if (fundos.isEmpty() || fundos.contains(movimento.get("cdFundo"))) {
                movimentos.add(movimento);
            }
        }
        ObterRelMovAnaliticoCotistaAliqResponse response = new ObterRelMovAnaliticoCotistaAliqResponse();
        for (Map.Entry<String, List<Map<String, Object>>> cotista : agrupar(movimentos, "cdCotista", cotistas).entrySet()) {
            Map<String, Object> registro = BackOffice.get().cotista(cotista.getKey());
            Map<String, Object> header = new LinkedHashMap<String, Object>();
            header.put("cdCotista", cotista.getKey());
            if (registro != null) {
                header.put("nmCotista", registro.get("nmCotista"));
                header.put("noCpfCnpj", registro.get("noCpf") != null ? registro.get("noCpf") : registro.get("noCnpj"));
                header.put("icFjPessoaCotista", registro.get("noCpf") != null ? "F" : "J");
            }
            response.getMovAnaliticoCotistaAliqReport().add(BackOfficePorts.preencher(new MovAnaliticoCotistaAliqReport(),
                    relatorio(header, cotista.getValue(), "Cotista", "fundo", "cdFundo", "Fundo")));
        }
        response.setResponseMessages(response.getMovAnaliticoCotistaAliqReport().isEmpty() ? mensagem(NENHUM_REGISTRO,
                "Nenhum movimento no periodo.") : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }

    /** The stored movements of the period (by movement date) of the type asked ("T" or none: all). */
    private static List<Map<String, Object>> movimentos(Object inicio, Object fim, String tipo) {
        List<Map<String, Object>> movimentos = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> movimento : BackOffice.get().movimentos()) {
            Object data = movimento.get("dtMov");
            if (data != null && (inicio == null || BackOffice.dia(data) >= BackOffice.dia(inicio))
                    && (fim == null || BackOffice.dia(data) <= BackOffice.dia(fim))
                    && (tipo == null || "".equals(tipo.trim()) || "T".equals(tipo.trim())
                            || String.valueOf(movimento.get("cdTipoMov")).startsWith(tipo.trim()))) {
                movimentos.add(movimento);
            }
        }
        return movimentos;
    }

    private static Map<String, List<Map<String, Object>>> agrupar(List<Map<String, Object>> movimentos, String chave, List<String> aceitos) {
        Map<String, List<Map<String, Object>>> grupos = new LinkedHashMap<String, List<Map<String, Object>>>();
        for (Map<String, Object> movimento : movimentos) {
            String valor = String.valueOf(movimento.get(chave));
            if (aceitos.isEmpty() || aceitos.contains(valor)) {
                List<Map<String, Object>> grupo = grupos.get(valor);
                if (grupo == null) {
                    grupo = new ArrayList<Map<String, Object>>();
                    grupos.put(valor, grupo);
                }
                grupo.add(movimento);
            }
        }
        return grupos;
    }

    /** header, body (date / clearing / group / movement type / notes) and footer of one report. */
    private static Map<String, Object> relatorio(Map<String, Object> header, List<Map<String, Object>> movimentos, String sufixo,
            String grupo, String chaveGrupo, String sufixoGrupo) {
        List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
        for (List<Map<String, Object>> doDia : agruparPorDia(movimentos).values()) {
            List<Map<String, Object>> clearings = new ArrayList<Map<String, Object>>();
            for (List<Map<String, Object>> doClearing : agrupar(doDia, "cdClearing", new ArrayList<String>()).values()) {
                List<Map<String, Object>> grupos = new ArrayList<Map<String, Object>>();
                for (List<Map<String, Object>> doGrupo : agrupar(doClearing, chaveGrupo, new ArrayList<String>()).values()) {
                    List<Map<String, Object>> tipos = new ArrayList<Map<String, Object>>();
                    for (List<Map<String, Object>> doTipo : agrupar(doGrupo, "dsTipoMov", new ArrayList<String>()).values()) {
                        List<Map<String, Object>> notas = new ArrayList<Map<String, Object>>();
                        for (Map<String, Object> movimento : doTipo) {
                            notas.add(nota(movimento));
                        }
                        tipos.add(mapa("dsMovimento", doTipo.get(0).get("dsTipoMov"), "nota", notas));
                    }
                    Map<String, Object> item = mapa(chaveGrupo, doGrupo.get(0).get(chaveGrupo), "movimento", tipos);
                    if ("fundo".equals(grupo)) {
                        item.put("nmFundo", doGrupo.get(0).get("nmFundo"));
                    }
                    totais(item, doGrupo, sufixoGrupo);
                    grupos.add(item);
                }
                Map<String, Object> clearing = mapa("cdClearing", doClearing.get(0).get("cdClearing"), "dsClearing",
                        doClearing.get(0).get("dsClearing"), grupo, grupos);
                totais(clearing, doClearing, "Clearing");
                clearings.add(clearing);
            }
            datas.add(mapa("dtMovimento", doDia.get(0).get("dtMov"), "clearing", clearings));
        }
        Map<String, Object> footer = new LinkedHashMap<String, Object>();
        totais(footer, movimentos, sufixo);
        return mapa("header", header, "body", mapa("data", datas), "footer", footer);
    }

    private static Map<Long, List<Map<String, Object>>> agruparPorDia(List<Map<String, Object>> movimentos) {
        Map<Long, List<Map<String, Object>>> dias = new java.util.TreeMap<Long, List<Map<String, Object>>>();
        for (Map<String, Object> movimento : movimentos) {
            Long dia = BackOffice.dia(movimento.get("dtMov"));
            if (!dias.containsKey(dia)) {
                dias.put(dia, new ArrayList<Map<String, Object>>());
            }
            dias.get(dia).add(movimento);
        }
        return dias;
    }

    private static Map<String, Object> nota(Map<String, Object> movimento) {
        BigDecimal valor = decimal(movimento.get("vlDigitado"));
        Map<String, Object> nota = mapa("notaOperacao", String.valueOf(movimento.get("idNota")), "dtAplicacao", movimento.get("dtMov"),
                "dtLiqFisica", movimento.get("dtLiqFisica"), "dtLiqFinanceira", movimento.get("dtLiqFinanceira"),
                "cdFormaLiquidacao", movimento.get("cdFormaLiquidacao"), "dsFormaLiquidacao", movimento.get("dsFormaLiquidacao"),
                "cdTpLiquidacao", movimento.get("icArLiquidacao"), "idBanco", movimento.get("idBanco"), "cdAgencia",
                movimento.get("cdAgencia"), "cdContaCorrente", movimento.get("cdConta"), "qtdCotas", decimal(movimento.get("qtCotas")),
                "vlOperacao", valor, "vlLiquido", valor, "vlAplicacao", valor, "vlOriginal", BigDecimal.ZERO, "vlIR", BigDecimal.ZERO,
                "vlIOF", BigDecimal.ZERO, "vlAliquotaIR", BigDecimal.ZERO, "vlAliquotaIOF", BigDecimal.ZERO, "vlPenaltyFee",
                BigDecimal.ZERO, "vlReceitaSaqueCarencia", BigDecimal.ZERO);
        if (movimento.get("idNotaDigitada") != null) {
            nota.put("notaAplicacao", String.valueOf(movimento.get("idNotaDigitada")));
        }
        return nota;
    }

    /** totalAplicacao<sufixo> and totalResgates<sufixo> of the movements. */
    private static void totais(Map<String, Object> destino, List<Map<String, Object>> movimentos, String sufixo) {
        Map<String, Object> aplicacao = new LinkedHashMap<String, Object>();
        Map<String, Object> resgates = new LinkedHashMap<String, Object>();
        for (String campo : TOTAIS) {
            aplicacao.put(campo, BigDecimal.ZERO);
            resgates.put(campo, BigDecimal.ZERO);
        }
        for (Map<String, Object> movimento : movimentos) {
            Map<String, Object> total = String.valueOf(movimento.get("cdTipoMov")).startsWith("A") ? aplicacao : resgates;
            Map<String, Object> nota = nota(movimento);
            for (String campo : TOTAIS) {
                total.put(campo, ((BigDecimal) total.get(campo)).add(decimal(nota.get(campo))));
            }
        }
        destino.put("totalAplicacao" + sufixo, aplicacao);
        destino.put("totalResgates" + sufixo, resgates);
    }

    private static BigDecimal decimal(Object valor) {
        return valor == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(valor));
    }

    private static Map<String, Object> mapa(Object... chaveValor) {
        Map<String, Object> mapa = new LinkedHashMap<String, Object>();
        for (int i = 0; i < chaveValor.length; i += 2) {
            mapa.put((String) chaveValor[i], chaveValor[i + 1]);
        }
        return mapa;
    }
}

/*
 * Reads consolidated fund positions and fund audience parameters from three stored procedures and
 * maps the result rows into report beans. Both position queries group rows by trimmed fund code in
 * a map, so one PosicaoFundo collects a PosicaoNota per row, and then copy the map into a list
 * sorted by fund name. The analytic query then merges the notes of each fund by investor id and
 * orders them by investor name. obterPublicoAlvoFundo fills one bean from the parameter procedure,
 * with later rows overwriting earlier ones.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.bean.PublicoAlvoFundo;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoConsolidadaDAO;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * <P>
 * Classes de operação na base
 * </P>
 */
public class PosicaoConsolidadaDAOImpl extends SpringJDBCBase implements IPosicaoConsolidadaDAO {

    /**
     * Procedure names passed to criarChamadaProcedureLegado; each method builds a fresh call from
     * one of them.
     */
    private static final String PROC_CONSOLIDADA_SINTETICA = "webproprietaria.pSelPosConsolidadaSintetica01";
    private static final String PROC_CONSOLIDADA_ANALITICA = "webproprietaria.pSelPosConsolidadaAnalitica01";
    private static final String PROC_FUNDO_PARAMETRO       = "webproprietaria.pSelCOT_FUNDO_PARAMETRO01";

    /**
     * Shared by every call on this DAO, but only ever used through clone(), so concurrent parses
     * never share one formatter's internal state.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public List<PosicaoFundo> obterPosicaoConsolidadaSintetico(String xmlFundos, Date pDataPosicao, Boolean pCotistaFaq) {
        MapSqlParameterSource entrada = new MapSqlParameterSource();

        // pDataPosicao must be non-null, since getTime() is called on it directly.
        entrada.addValue("dtPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
        entrada.addValue("Fundos", xmlFundos);
        // pCotistaFaq is unboxed here, so a null Boolean throws NullPointerException; true sends
        // "S" and false sends "N".
        entrada.addValue("flagContasFAQ", pCotistaFaq ? "S" : "N");

        List<PosicaoFundo> listPosicaoFundo = new ArrayList<PosicaoFundo>();
        Map<String, PosicaoFundo> mapPosicaoFundo = new HashMap<String, PosicaoFundo>();

        // Each row map is read by column name below.
        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_CONSOLIDADA_SINTETICA).execute(entrada));

        Iterator<Map<String, Object>> rows = resultado.iterator();
        while (rows.hasNext()) {
            Map<String, Object> linha = rows.next();
            PosicaoFundo posicaoFundo = new PosicaoFundo();

            // String.valueOf turns a null CD_FUNDO into the text "null", so rows without a fund
            // code are grouped together under that key instead of failing.
            if (mapPosicaoFundo.get(String.valueOf(linha.get("CD_FUNDO")).trim()) != null) {
                posicaoFundo = mapPosicaoFundo.get(String.valueOf(linha.get("CD_FUNDO")).trim());

            }

            // The fund header is built only from the first row seen for a code; name, type and
            // administrator on later rows of the same fund are ignored.
            if (posicaoFundo.getFundo() == null) {
                Fundo fundo = new Fundo();
                Administrador administrador = new Administrador();

                fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
                fundo.setTipoFundo(String.valueOf(linha.get("DS_TIPO_FUNDO")).trim());
                fundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")).trim());

                administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
                fundo.setAdministrador(administrador);

                posicaoFundo.setFundo(fundo);
            }

            if (posicaoFundo.getPosicaoNota() == null) {
                posicaoFundo.setPosicaoNota(new ArrayList<PosicaoNota>());
            }

            PosicaoNota posicaoNota = new PosicaoNota();
            // A null VL_CORRIGIDO fails on doubleValue(), and any non-Double numeric type fails
            // the cast; new BigDecimal(double) keeps the full binary expansion, so 0.1 becomes
            // 0.1000000000000000055511151231257827...
            posicaoNota.setValorCorrigidoCota(new BigDecimal(((Double) linha.get("VL_CORRIGIDO")).doubleValue()));

            Movimento movimento = new Movimento();

            // Converting the BigDecimal back with doubleValue() returns the same double, so
            // quantidadeCotasAux equals the QT_COTAS value.
            double quantidadeCotasAux = new BigDecimal(((Double) linha.get("QT_COTAS")).doubleValue()).doubleValue();

            movimento.setQuantidadeDeCotasDigitada(new BigDecimal(quantidadeCotasAux));

            // Each note carries its own Fundo copy with name, type and code but no administrator.
            Fundo fundo = new Fundo();

            fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
            fundo.setTipoFundo(String.valueOf(linha.get("DS_TIPO_FUNDO")).trim());
            fundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")).trim());

            movimento.setFundo(fundo);
            posicaoNota.setMovimento(movimento);
            posicaoFundo.getPosicaoNota().add(posicaoNota);

            // For a fund already in the map this re-stores the same object; for a new one it
            // inserts it.
            mapPosicaoFundo.put(String.valueOf(linha.get("CD_FUNDO")).trim(), posicaoFundo);
        }

        popularLista(listPosicaoFundo, mapPosicaoFundo);

        return listPosicaoFundo;
    }

    @Override
    public List<PosicaoFundo> obterPosicaoConsolidadaAnalitico(String xmlFundos, Date pDataPosicao) {
        MapSqlParameterSource entrada = new MapSqlParameterSource();

        entrada.addValue("dtPosicao", new java.sql.Date(pDataPosicao.getTime()), Types.TIMESTAMP);
        entrada.addValue("Fundos", xmlFundos);

        List<PosicaoFundo> listPosicaoFundo = new ArrayList<PosicaoFundo>();
        Map<String, PosicaoFundo> mapPosicaoFundo = new HashMap<String, PosicaoFundo>();

        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_CONSOLIDADA_ANALITICA).execute(entrada));

        Iterator<Map<String, Object>> rows = resultado.iterator();
        while (rows.hasNext()) {
            Map<String, Object> linha = rows.next();
            PosicaoFundo posicaoFundo = new PosicaoFundo();

            // Grouping works as in the synthetic query: first row per trimmed fund code creates
            // the entry.
            if (mapPosicaoFundo.get(String.valueOf(linha.get("CD_FUNDO")).trim()) != null) {
                posicaoFundo = mapPosicaoFundo.get(String.valueOf(linha.get("CD_FUNDO")).trim());

            }

            // Unlike the synthetic query, the header carries the CNPJ and no fund type.
            if (posicaoFundo.getFundo() == null) {
                Fundo fundo = new Fundo();
                Administrador administrador = new Administrador();

                fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
                fundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")).trim());

                administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
                fundo.setAdministrador(administrador);

                new Cnpj();
                fundo.setCnpj(Cnpj.valueOf(String.valueOf(linha.get("NO_CNPJ_FUNDO")).trim()));

                posicaoFundo.setFundo(fundo);
            }

            if (posicaoFundo.getPosicaoNota() == null) {
                posicaoFundo.setPosicaoNota(new ArrayList<PosicaoNota>());
            }

            PosicaoNota posicaoNota = new PosicaoNota();
            // Here the value goes through its string form, so a Double 1.5 yields an exact
            // BigDecimal 1.5 rather than the binary expansion used in the synthetic query.
            posicaoNota.setValorCorrigidoCota(new BigDecimal(String.valueOf(linha.get("VL_CORRIGIDO")).trim()));

            try {
                // Every row overwrites the fund's date, so the last row of the fund decides it;
                // parse reads only the leading yyyy-MM-dd part, so trailing time text is ignored.
                posicaoFundo.setDataPosicao(((SimpleDateFormat) dateFormat.clone()).parse(String.valueOf(linha.get("DT_POSICAO")).trim()));
            } catch (ParseException e) {
                // An unparseable value, including "null" from a missing column, leaves the fund
                // without a date rather than failing the whole query.
                posicaoFundo.setDataPosicao(null);
            }

            Movimento movimento = new Movimento();

            movimento.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim()));

            // The fund's total cota quantity, when present, is stored in the movimento's valorCota
            // field; a null leaves it unset.
            if (linha.get("QT_COTAS_TOTAL_FUNDO") != null) {
                double quantidadeTotalCotas = new BigDecimal(((Double) linha.get("QT_COTAS_TOTAL_FUNDO")).doubleValue()).doubleValue();
                movimento.setValorCota(new BigDecimal(quantidadeTotalCotas));
            }

            Cotista cotista = new Cotista();
            // Every investor is built as a PessoaFisica; the name comparators below cast to that
            // type and rely on it.
            PessoaFisica pessoaFisica = new PessoaFisica();
            pessoaFisica.setNome(String.valueOf(linha.get("NM_COTISTA")).trim());
            cotista.setPessoa(pessoaFisica);
            cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());
            movimento.setCotista(cotista);

            posicaoNota.setMovimento(movimento);
            posicaoFundo.getPosicaoNota().add(posicaoNota);

            mapPosicaoFundo.put(String.valueOf(linha.get("CD_FUNDO")).trim(), posicaoFundo);
        }

        popularLista(listPosicaoFundo, mapPosicaoFundo);
        // Runs after the fund list is sorted and replaces each fund's note list with one merged
        // note per investor.
        popularListaCotista(listPosicaoFundo);

        return listPosicaoFundo;
    }

    /**
     * For each fund, notes sharing a trimmed investor id are folded into one by summing quantity
     * and corrected value; two notes for id "7" with 10 and 5 cotas and values 100 and 50 become
     * one note with 15 cotas and 150.
     */
    private void popularListaCotista(List<PosicaoFundo> pListPosicaoFundo) {
        for (PosicaoFundo posicaoFundo : pListPosicaoFundo) {
            // TreeMap keeps investors in id string order when they are copied out.
            Map<String, PosicaoNota> mapPosicaoNota = new TreeMap<String, PosicaoNota>();
            List<PosicaoNota> listPosicaoNotas = new ArrayList<PosicaoNota>();
            for (PosicaoNota iPosicaoNota : posicaoFundo.getPosicaoNota()) {
                PosicaoNota posicaoNota = new PosicaoNota();
                
                
                if (mapPosicaoNota.get(iPosicaoNota.getMovimento().getCotista().getIdCotistaExterno().trim()) != null) {
                    posicaoNota = mapPosicaoNota.get(iPosicaoNota.getMovimento().getCotista().getIdCotistaExterno().trim());
                    
                    // Sums go through double, so the merged totals are built from double values,
                    // not exact decimals.
                    double valor1 = posicaoNota.getMovimento().getQuantidadeDeCotasDigitada().doubleValue() + iPosicaoNota.getMovimento().getQuantidadeDeCotasDigitada().doubleValue();
                    double valor2 = posicaoNota.getValorCorrigidoCota().doubleValue() + iPosicaoNota.getValorCorrigidoCota().doubleValue();
                    
                    posicaoNota.getMovimento().setQuantidadeDeCotasDigitada(new BigDecimal(valor1));
                    posicaoNota.setValorCorrigidoCota(new BigDecimal(valor2));
                } else {
                    // The first note for an investor is stored itself, so later merges mutate that
                    // original note and its movimento.
                    posicaoNota = iPosicaoNota;
                }
                mapPosicaoNota.put(iPosicaoNota.getMovimento().getCotista().getIdCotistaExterno().trim(), posicaoNota);
            }
            
            // The old list is dropped before the merged notes are added back, so no unmerged note
            // remains.
            posicaoFundo.setPosicaoNota(new ArrayList<PosicaoNota>());
            
            popularListaPosicaoNota(listPosicaoNotas, mapPosicaoNota);
            
            posicaoFundo.getPosicaoNota().addAll(listPosicaoNotas);
            
            // Collections.sort is stable, so investors with equal names keep the id order produced
            // by popularListaPosicaoNota; a null name throws NullPointerException.
            Collections.sort(posicaoFundo.getPosicaoNota(), new Comparator<PosicaoNota>() {

                @Override
                public int compare(PosicaoNota o1, PosicaoNota o2) {
                    String valor1 = ((PessoaFisica) o1.getMovimento().getCotista().getPessoa()).getNome();
                    String valor2 = ((PessoaFisica) o2.getMovimento().getCotista().getPessoa()).getNome();

                    return valor1.compareTo(valor2);
                }
            });
        }

    }

    /**
     * Copies the HashMap values, which come out in no defined order, and sorts them by fund name;
     * funds with equal names may end up in any relative order.
     */
    private void popularLista(List<PosicaoFundo> listPosicaoFundo, Map<String, PosicaoFundo> mapPosicaoFundo) {
        Iterator<Map.Entry<String, PosicaoFundo>> ifundos = mapPosicaoFundo.entrySet().iterator();

        while (ifundos.hasNext()) {
            Map.Entry<String, PosicaoFundo> entry = ifundos.next();
            listPosicaoFundo.add(entry.getValue());
        }

        Collections.sort(listPosicaoFundo, new Comparator<PosicaoFundo>() {

            @Override
            public int compare(PosicaoFundo o1, PosicaoFundo o2) {
                // Razão social is set from String.valueOf, so it is never null here.
                String valor1 = o1.getFundo().getRazaoSocial();
                String valor2 = o2.getFundo().getRazaoSocial();

                return valor1.compareTo(valor2);
            }
        });
    }

    /**
     * Appends the merged notes in TreeMap id order and sorts them twice; the last sort decides the
     * order this method returns.
     */
    private void popularListaPosicaoNota(List<PosicaoNota> listPosicaoNota, Map<String, PosicaoNota> mapPosicaoNota) {
        Iterator<Map.Entry<String, PosicaoNota>> ifundos = mapPosicaoNota.entrySet().iterator();

        while (ifundos.hasNext()) {
            Map.Entry<String, PosicaoNota> entry = ifundos.next();
            listPosicaoNota.add(entry.getValue());
        }

        Collections.sort(listPosicaoNota, new Comparator<PosicaoNota>() {

            @Override
            public int compare(PosicaoNota o1, PosicaoNota o2) {
                PessoaFisica fisica = (PessoaFisica) o1.getMovimento().getCotista().getPessoa();
                PessoaFisica fisica1 = (PessoaFisica) o2.getMovimento().getCotista().getPessoa();

                String valor1 = fisica.getNome();
                String valor2 = fisica1.getNome();

                return valor1.compareTo(valor2);
            }
        });

        // Ids compare as strings, so "10" sorts before "9"; the caller re-sorts the list by name
        // afterwards.
        Collections.sort(listPosicaoNota, new Comparator<PosicaoNota>() {

            @Override
            public int compare(PosicaoNota o1, PosicaoNota o2) {
                String valor1 = o1.getMovimento().getCotista().getIdCotistaExterno();
                String valor2 = o2.getMovimento().getCotista().getIdCotistaExterno();

                return valor1.compareTo(valor2);
            }
        });

    }

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoConsolidadaDAO#obterPublicoAlvoFundo(br.com.elnoza.web.custodia.service.business
     * .fundos.bean.Fundo)
     */
    @Override
    public PublicoAlvoFundo obterPublicoAlvoFundo(Fundo fundo) {
        // Returned even when the procedure gives no rows, in which case every field keeps its
        // default.
        PublicoAlvoFundo publicoAlvoFundo = new PublicoAlvoFundo();
        MapSqlParameterSource entrada = new MapSqlParameterSource();

        // Sends the fund's external code; the other fields of fundo are not used.
        entrada.addValue("cd_fundo", fundo.getIdFundoExterno());

        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_FUNDO_PARAMETRO).execute(entrada));

        Iterator<Map<String, Object>> rows = resultado.iterator();
        while (rows.hasNext()) {
            // Each row overwrites all fields, so with several rows the last one wins.
            Map<String, Object> linha = rows.next();
            publicoAlvoFundo.setCodigoGrupo(String.valueOf(linha.get("CD_PUBLICO_ALVO_GRUPO")).trim());

            publicoAlvoFundo.setInvestidorQualificado(String.valueOf(linha.get("IC_SN_INV_QUALIFICADO")).trim());
            publicoAlvoFundo.setInvestidorProfissional(String.valueOf(linha.get("IC_SN_INV_PROFISSIONAL")).trim());
            publicoAlvoFundo.setExclusivo(String.valueOf(linha.get("IC_SN_EXCLUSIVO")).trim());
            publicoAlvoFundo.setPublicoAlvo(String.valueOf(linha.get("IC_SN_PUBLICO_ALVO")).trim());
            // A null column yields a null Integer; a column of another numeric type fails the cast
            // with ClassCastException.
            publicoAlvoFundo.setPeso((Integer) linha.get("ID_PESO_INVEST"));
            publicoAlvoFundo.setQtdeDecimalValorCota((Integer) linha.get("QT_DECIMAL_VALOR_COTA"));
            publicoAlvoFundo.setQtdeDecimalQtdeCota((Integer) linha.get("QT_DECIMAL_QTDE_COTAS"));
            publicoAlvoFundo.setQtdeDecimalFinanceiro((Integer) linha.get("QT_DECIMAL_FINANCEIRO"));
        }

        return publicoAlvoFundo;
    }
}

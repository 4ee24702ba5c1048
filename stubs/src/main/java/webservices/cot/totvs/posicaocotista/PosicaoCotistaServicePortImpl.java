/*
 * Stand-in for the fund back-office web service port PosicaoCotistaServicePort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.posicaocotista;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

/**
 * Positions of an investor from the stored movements: per fund the quotas applied ("A*") less the
 * quotas redeemed up to the position date, with the fund's name, CNPJ and administrator from the
 * registered fund (BackOffice.fundo), the position date asked for, and the position open ("A", the
 * day's quota not yet closed: the position date is today or later, unless the fund was registered
 * with its own icAfPosicao) or closed ("F"); per note the application movements.
 */
public class PosicaoCotistaServicePortImpl extends StandInPort implements PosicaoCotistaServicePort {

    public ConsultarPosicaoCotistaFundoResponse consultarPosicaoCotistaFundo(ConsultarPosicaoCotistaFundoRequest request) {
        ConsultarPosicaoCotistaFundoResponse response = new ConsultarPosicaoCotistaFundoResponse();
        Map<String, ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo.CotistaFundo> porFundo =
                new LinkedHashMap<String, ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo.CotistaFundo>();
        XMLGregorianCalendar dtPosicao = request.getFiltro().getDtPosicao() != null ? request.getFiltro().getDtPosicao()
                : BackOffice.data(new Date());
        for (Map<String, Object> movimento : BackOffice.get().movimentos()) {
            if (!String.valueOf(request.getFiltro().getCdCotista()).trim().equals(movimento.get("cdCotista"))
                    || movimento.get("dtMov") != null && BackOffice.dia(movimento.get("dtMov")) > BackOffice.dia(dtPosicao)) {
                continue;
            }
            String cdFundo = (String) movimento.get("cdFundo");
            ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo.CotistaFundo posicao = porFundo.get(cdFundo);
            if (posicao == null) {
                posicao = new ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo.CotistaFundo();
                posicao.setCdFundo(cdFundo);
                posicao.setQtdCotas(BigDecimal.ZERO);
                posicao.setVlAplicacao(BigDecimal.ZERO);
                posicao.setDtPosicao(dtPosicao);
                Map<String, Object> fundo = BackOffice.get().fundo(cdFundo);
                if (fundo != null) {
                    posicao.setNmCliente((String) (fundo.get("razaoSocial") != null ? fundo.get("razaoSocial") : fundo.get("nmFundo")));
                    posicao.setNoCnpjFundo(fundo.get("noCnpj") == null ? null : String.valueOf(fundo.get("noCnpj")));
                    posicao.setCdAdministrador((String) fundo.get("cdAdministrador"));
                    posicao.setNmAdministrador((String) fundo.get("nmAdministrador"));
                }
                posicao.setIcAfPosicao(fundo != null && fundo.get("icAfPosicao") != null ? (String) fundo.get("icAfPosicao")
                        : BackOffice.dia(dtPosicao) >= BackOffice.dia(BackOffice.data(new Date())) ? "A" : "F");
                porFundo.put(cdFundo, posicao);
            }
            boolean aplicacao = String.valueOf(movimento.get("cdTipoMov")).startsWith("A");
            BigDecimal cotas = movimento.get("qtCotasDigitada") == null ? BigDecimal.ZERO : (BigDecimal) movimento.get("qtCotasDigitada");
            posicao.setQtdCotas(aplicacao ? posicao.getQtdCotas().add(cotas) : posicao.getQtdCotas().subtract(cotas));
            if (aplicacao && movimento.get("vlDigitado") != null) {
                posicao.setVlAplicacao(posicao.getVlAplicacao().add((BigDecimal) movimento.get("vlDigitado")));
            }
        }
        ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo lista = new ConsultarPosicaoCotistaFundoResponse.ListCotistaFundo();
        lista.getCotistaFundo().addAll(porFundo.values());
        response.setListCotistaFundo(lista);
        response.setResponseMessages(porFundo.isEmpty() ? mensagem(NENHUM_REGISTRO, "Nenhuma posicao.") : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }

    public ConsultarPosicaoCotistaNotaResponse consultarPosicaoCotistaNota(ConsultarPosicaoCotistaNotaRequest request) {
        ConsultarPosicaoCotistaNotaResponse response = new ConsultarPosicaoCotistaNotaResponse();
        ConsultarPosicaoCotistaNotaResponse.ListCotistaNota lista = new ConsultarPosicaoCotistaNotaResponse.ListCotistaNota();
        for (Map<String, Object> movimento : BackOffice.get().movimentos()) {
            if (String.valueOf(request.getFiltro().getCdCotista()).trim().equals(movimento.get("cdCotista"))
                    && String.valueOf(request.getFiltro().getCdFundo()).trim().equals(movimento.get("cdFundo"))
                    && String.valueOf(movimento.get("cdTipoMov")).startsWith("A")) {
                Map<String, Object> nota = new LinkedHashMap<String, Object>(movimento);
                nota.put("qtdCotas", movimento.get("qtCotasDigitada"));
                nota.put("vlAplicacao", movimento.get("vlDigitado"));
                lista.getCotistaNota().add(BackOfficePorts.preencher(new ConsultarPosicaoCotistaNotaResponse.ListCotistaNota.CotistaNota(), nota));
            }
        }
        response.setListCotistaNota(lista);
        response.setResponseMessages(lista.getCotistaNota().isEmpty() ? mensagem(NENHUM_REGISTRO, "Nenhuma nota.") : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }

    public ConsultarPosicaoCotistaNotaDetailResponse consultarPosicaoCotistaNotaDetail(ConsultarPosicaoCotistaNotaDetailRequest request) {
        ConsultarPosicaoCotistaNotaDetailResponse response = new ConsultarPosicaoCotistaNotaDetailResponse();
        ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail lista = new ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail();
        Map<String, Object> movimento = BackOffice.get().movimento(request.getFiltro().getIdNota());
        if (movimento != null) {
            Map<String, Object> nota = new LinkedHashMap<String, Object>(movimento);
            nota.put("dtAplicacao", movimento.get("dtMov"));
            lista.getCotistaNotaDetail().add(BackOfficePorts.preencher(new ConsultarPosicaoCotistaNotaDetailResponse.ListCotistaNotaDetail.CotistaNotaDetail(), nota));
        }
        response.setListCotistaNotaDetail(lista);
        response.setResponseMessages(movimento == null ? mensagem(NENHUM_REGISTRO, "Nota nao encontrada.") : mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}

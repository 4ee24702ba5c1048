/*
 * Stand-in for the fund back-office web service port AliquotaIofNotaPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.aliquotaiofnota;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import webservices.cot.totvs.BackOffice;
import webservices.cot.totvs.StandInPort;

/** IOF of a stored application note: the regressive table by days since the movement (0 from day 30). */
public class AliquotaIofNotaPortImpl extends StandInPort implements AliquotaIofNotaPort {

    private static final int[] TABELA = {96, 93, 90, 86, 83, 80, 76, 73, 70, 66, 63, 60, 56, 53, 50, 46, 43, 40, 36, 33, 30, 26, 23, 20, 16, 13,
        10, 6, 3, 0};

    public ConsultaAliquotaIofNotaResponse consultaAliquotaIofNota(ConsultaAliquotaIofNotaRequest request) {
        ConsultaAliquotaIofNotaResponse response = new ConsultaAliquotaIofNotaResponse();
        Long idNota = request.getFiltro().getIdNotaAplicacao() != null ? request.getFiltro().getIdNotaAplicacao() : request.getFiltro().getIdNota();
        Map<String, Object> movimento = BackOffice.get().movimento(idNota);
        if (movimento == null || movimento.get("dtMov") == null) {
            response.setResponseMessages(mensagem(NENHUM_REGISTRO, "Nota nao encontrada."));
            return response;
        }
        long inicio = ((javax.xml.datatype.XMLGregorianCalendar) movimento.get("dtMov")).toGregorianCalendar().getTimeInMillis();
        int dias = (int) Math.max(1, TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - inicio));
        ConsultaAliquotaIofNotaResponse.Iof iof = new ConsultaAliquotaIofNotaResponse.Iof();
        iof.setQtdDiasIof(dias);
        iof.setVlAliquotaIof(new BigDecimal(dias >= TABELA.length ? 0 : TABELA[dias - 1]));
        response.setIof(iof);
        response.setResponseMessages(mensagem(SUCESSO, "Consulta efetuada."));
        return response;
    }
}

/*
 * Stand-in for the wsimport-generated JAXB request/response type MovImportacaoLegadoProcessarRequest of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.movimportacaolegadoprocessar;


public class MovImportacaoLegadoProcessarRequest {
    protected MovImportacaoLegadoProcessarRequest.MovImportacaoLegadoProcessar movImportacaoLegadoProcessar;
    public MovImportacaoLegadoProcessarRequest.MovImportacaoLegadoProcessar getMovImportacaoLegadoProcessar() {
        return movImportacaoLegadoProcessar;
    }
    public void setMovImportacaoLegadoProcessar(MovImportacaoLegadoProcessarRequest.MovImportacaoLegadoProcessar value) {
        this.movImportacaoLegadoProcessar = value;
    }
    public static class MovImportacaoLegadoProcessar {
        protected Long idProtocolo;
        public Long getIdProtocolo() {
            return idProtocolo;
        }
        public void setIdProtocolo(Long value) {
            this.idProtocolo = value;
        }
    }
}


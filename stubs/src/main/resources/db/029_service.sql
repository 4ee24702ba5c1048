-- Stand-in for the keys of the custody web-service users (SQL Server schema "webservice") of part
-- 029_service: the table the key procedures write and read, and the procedures
-- AutenticacaoCustodiaWSDAOImpl calls, as H2 aliases backed by
-- br.com.elnoza.stubs.db.webservice.WebServiceProcedures.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   webservice.pInsUsuarioWebService01(cIndcdModoTrnsmArq, nUsuarWebCtdia, wChaveCriptTrnsmArq,
--                                      wChaveCriptTrnsmAutom, wTextoCpcaoCriptUsuar) -> the stored row
--   webservice.pSelUsuarioWebService01(wTextoCpcaoCriptUsuar) -> the key of that client identifier
--   webservice.pSelUsuarioWebService02(cCtrlSessCli) -> the key of the user of that session
--   webservice.pUpdUsuarioWebService01(same as pIns) -> the updated row

CREATE SCHEMA IF NOT EXISTS webservice;

-- One key a user (a second insert for the same user violates the primary key).
CREATE TABLE IF NOT EXISTS webservice.tUsuarWebServc (
    nUsuarWebCtdia         INT PRIMARY KEY,
    hCadtoChaveCript       TIMESTAMP NOT NULL,
    hUltAcssoChaveCript    TIMESTAMP,
    cIndcdModoTrnsmArq     BOOLEAN DEFAULT FALSE NOT NULL,
    wChaveCriptTrnsmArq    VARCHAR(500),
    wChaveCriptTrnsmAutom  VARCHAR(500),
    wTextoCpcaoCriptUsuar  VARCHAR(60) NOT NULL
);

CREATE UNIQUE INDEX IF NOT EXISTS webservice.iUsuarWebServcIdtfd ON webservice.tUsuarWebServc (wTextoCpcaoCriptUsuar);

CREATE ALIAS IF NOT EXISTS webservice.pInsUsuarioWebService01 FOR 'br.com.elnoza.stubs.db.webservice.WebServiceProcedures.pInsUsuarioWebService01';
CREATE ALIAS IF NOT EXISTS webservice.pSelUsuarioWebService01 FOR 'br.com.elnoza.stubs.db.webservice.WebServiceProcedures.pSelUsuarioWebService01';
CREATE ALIAS IF NOT EXISTS webservice.pSelUsuarioWebService02 FOR 'br.com.elnoza.stubs.db.webservice.WebServiceProcedures.pSelUsuarioWebService02';
CREATE ALIAS IF NOT EXISTS webservice.pUpdUsuarioWebService01 FOR 'br.com.elnoza.stubs.db.webservice.WebServiceProcedures.pUpdUsuarioWebService01';
